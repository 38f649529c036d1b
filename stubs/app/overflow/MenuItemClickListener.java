// Stand-in for DivKit's overflow menu item click listener (library internal); no behaviour beyond what its callers need.
package app.overflow;

public class MenuItemClickListener {
    public MenuItemClickListener(Object host, app.actions.MenuAction action, expressions.ExpressionResolver resolver,
            androidx.appcompat.widget.v_2 anchor, int index) {}
}
