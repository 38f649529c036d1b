// Stand-in for DivKit's error observer (library internal); no behaviour beyond what its callers need.
package errorobservers;

public class ErrorObserver {
    public void invoke(Object errors, Object warnings) {}
}
