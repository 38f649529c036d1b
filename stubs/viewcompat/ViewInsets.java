// Stand-in for androidx.core's ViewCompat insets dispatch (library internal); no behaviour beyond what its callers need.
package viewcompat;

public final class ViewInsets {
    /**
     * Returns the insets unchanged; ViewCompat first passes them to the view.
     */
    public static WindowInsetsData dispatchInsets(Object view, WindowInsetsData insets) { return insets; }
}
