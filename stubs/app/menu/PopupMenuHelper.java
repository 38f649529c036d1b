// Stand-in for appcompat's MenuPopupHelper (library internal); no behaviour beyond what its callers need.
package app.menu;

public class PopupMenuHelper {
    public Object anchorView;

    /**
     * Always false, unlike appcompat's MenuPopupHelper, which reports its popup's state.
     */
    public boolean isShowing() { return false; }

    public void showPopup(int x, int y, boolean useOffsets, boolean showTitle) {}
}
