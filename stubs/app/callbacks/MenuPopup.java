// Stand-in for appcompat's PopupMenu as DivKit inlines it (library internal); no behaviour beyond what its callers need.
package app.callbacks;

public class MenuPopup {
    public final Object menu = new app.menu.PopupMenuBuilder();
    public final Object helper = new app.menu.PopupMenuHelper();

    /**
     * Ignores every argument, while appcompat's PopupMenu hands the anchor and gravity to its
     * popup helper.
     */
    public MenuPopup(android.content.Context context, android.view.View anchor, int gravity) {}
}
