// Stand-in for DivKit's error collector (library internal); no behaviour beyond what its callers need.
package errors;

public class ErrorCollector {
    public void add(Object error) {}
}
