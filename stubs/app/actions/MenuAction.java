// Stand-in for DivKit's menu item action (library internal); no behaviour beyond what its callers need.
package app.actions;

public class MenuAction {
    public expressions.ExpressionResolver.Expr text;
}
