// Stand-in for a library's internal error reporter (library internal); no behaviour beyond what its callers need.
package errors;

public final class ErrorReporter { public static void report(Throwable e) {} }
