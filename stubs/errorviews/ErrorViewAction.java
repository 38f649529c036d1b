// Stand-in for DivKit's error view action (library internal); no behaviour beyond what its callers need.
package errorviews;

public class ErrorViewAction {
    public ErrorViewAction(ErrorViewController controller, int kind) {}
}
