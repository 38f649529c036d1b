// Stand-in for R8's string concatenation helper (library internal); no behaviour beyond what its callers need.
package text;

public final class StringConcat {
    public static String join(Object a, Object b, Object c, Object d) { return "" + a + b + c + d; }
}
