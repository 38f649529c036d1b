// Stand-in for an item click handler (library internal); no behaviour beyond what its callers need.
package clicks;

public class ItemClickHandler {
    public final Object activity;
    public final Object callback;

    public ItemClickHandler(Object activity, Object callback) {
        this.activity = activity;
        this.callback = callback;
    }
}
