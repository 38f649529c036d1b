// Stand-in for AppCompat's menu builder (library internal); no behaviour beyond what its callers need.
package menu;

public abstract class MenuModel implements android.view.Menu {}
