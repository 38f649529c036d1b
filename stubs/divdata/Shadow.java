// Stand-in for DivKit's shadow data (library internal); no behaviour beyond what its callers need.
package divdata;

public class Shadow {
    public model.BackgroundSpec.Expr<Boolean> enabled = new model.BackgroundSpec.Expr<>();
    public Object params;
}
