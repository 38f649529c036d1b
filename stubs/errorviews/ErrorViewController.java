// Stand-in for DivKit's error view controller (library internal); no behaviour beyond what its callers need.
package errorviews;

public class ErrorViewController {
    public ErrorModel lastModel;
    public android.view.ViewGroup root;
    public android.view.ViewGroup counterView;
    public ErrorDetailsView detailsView;
}
