// Stand-in for DivKit's appearance transition (library internal); no behaviour beyond what its callers need.
package divmodel;

public class AppearanceTransition {
    public Data value;
    public static class Data {
        public java.util.List<?> items;
        public Object distance;
        public expressions.ExpressionResolver.Expr alpha, scale, pivotX, pivotY, edge, duration, startDelay, interpolator;
    }
}
