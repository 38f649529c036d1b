// Stand-in for Media3's assertions (library internal); no behaviour beyond what its callers need.
package d2;

/**
 * Never throws, unlike Media3.
 */
public final class k_2 {
    public static void b(String message, boolean condition) {}
    public static void c(boolean condition) {}
    public static Object i(Object value) { return value; }
}
