// Stand-in for Kotlin reflect's class id helper (library internal); no behaviour beyond what its callers need.
package eo;

public final class c_2 {
    public static Object a(Object klass) { return null; }
}
