// Stand-in for a Tasks error callback (library internal); no behaviour beyond what its callers need.
package tasks;

public interface ErrorHandler {
    void handleError(Exception error);
}
