// Stand-in for kotlin.text's concatenation helper (library internal); no behaviour beyond what its callers need.
package text;

public final class Strings {
    public static String concat(Object a, Object b, Object c) { return "" + a + b + c; }
}
