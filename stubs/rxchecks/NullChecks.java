// Stand-in for RxJava's internal ObjectHelper (library internal); no behaviour beyond what its callers need.
package rxchecks;

public final class NullChecks { public static Object requireNonNull(Object o, String message) { if (o == null) throw new NullPointerException(message); return o; } }
