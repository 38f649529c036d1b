/*
 * Pairs a drawer menu id with a bottom toggle index so one main-screen destination can be selected
 * in both navigation views.
 */
package handlers;

/** A main-screen destination: its drawer item and its bottom toggle index (5 = none). */
public final class NavItem {
    public final int menuId;
    public final int position;

    public NavItem(int menuId, int position) {
        this.menuId = menuId;
        this.position = position;
    }
}
