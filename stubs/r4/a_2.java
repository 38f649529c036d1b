// Stand-in for a library's internal no-op helpers (library internal); no behaviour beyond what its callers need.
package r4;

public final class a_2 { public static void z(Object o) {} }
