// Stand-in for a library's internal string helpers (library internal); no behaviour beyond what its callers need.
package qp;

public final class f_2 { public static String i(String a, String b) { return a + b; } }
