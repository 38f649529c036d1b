// Stand-in for Kotlin Intrinsics' string concatenation helper (library internal); no behaviour beyond what its callers need.
package common;

public final class CommonUtils {
    public static String concat(Object a, Object b) { return "" + a + b; }

    public static String concat(Object a, Object b, Object c) { return "" + a + b + c; }
}
