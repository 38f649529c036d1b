// Stand-in for DivKit's internal divider style (library internal); no behaviour beyond what its callers need.
package model;

public class DividerStyle {
    public BackgroundSpec.Expr<Integer> color = new BackgroundSpec.Expr<>();
    public BackgroundSpec.Expr<DividerOrientation> orientation = new BackgroundSpec.Expr<>();
}
