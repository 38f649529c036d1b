// Stand-in for AppCompat's menu item (library internal); no behaviour beyond what its callers need.
package menu;

public class MenuEntry {}
