// Stand-in for AppCompat's cascading menu info (library internal); no behaviour beyond what its callers need.
package menu;

public class PopupInfo {
    public Object menu;
}
