// Stand-in for AppCompat's cascading menu popup (library internal); no behaviour beyond what its callers need.
package menu;

public class CascadingPopup {
    public android.os.Handler handler;
    public java.util.List<Object> showingMenus = new java.util.ArrayList<>();
}
