// Stand-in for a library's internal error reporter (library internal); no behaviour beyond what its callers need.
package reporting;

public interface ErrorReporter { void reportError(Exception e); }
