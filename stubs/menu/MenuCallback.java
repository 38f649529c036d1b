// Stand-in for appcompat's menu builder callback (library internal); no behaviour beyond what its callers need.
package menu;

public interface MenuCallback {
    boolean onItemSelected(MenuModel menu, android.view.MenuItem item);
    default void onModeChanged(MenuModel menu) { invoke(menu); }
    default void invoke(MenuModel menu) {}
}
