// Stand-in for an R8-merged interface in appcompat's package that TaggedAdapter implements (menu item hover enter/exit callbacks).
package androidx.appcompat.widget;

public interface h2_2 {
    void e(menu.MenuModel token, menu.MenuEntry id);
    void m(menu.MenuModel token, menu.MenuEntry id);
}
