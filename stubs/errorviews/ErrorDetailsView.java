// Stand-in for DivKit's error details view (library internal); no behaviour beyond what its callers need.
package errorviews;

public class ErrorDetailsView extends android.widget.FrameLayout {
    public android.widget.TextView messageView;
    public ErrorDetailsView(android.content.Context context, ErrorViewAction dismiss, ErrorViewAction copy) {
        super(context);
        messageView = new android.widget.TextView(context);
        addView(messageView);
    }
}
