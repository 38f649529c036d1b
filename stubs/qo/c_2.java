// Stand-in for a library's internal preconditions (library internal); no behaviour beyond what its callers need.
package qo;

public final class c_2 { public static void l(String message, boolean state) { if (!state) throw new IllegalStateException(message); } }
