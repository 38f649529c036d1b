// Stand-in for a library's internal error logger (library internal); no behaviour beyond what its callers need.
package logging;

public interface ErrorLogger { void logError(Exception e); }
