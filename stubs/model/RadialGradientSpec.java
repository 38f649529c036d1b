// Stand-in for DivKit's internal radial gradient background (library internal); no behaviour beyond what its callers need.
package model;

public class RadialGradientSpec extends BackgroundSpec {
    public Value value = new Value();
    public static class Value { public Expr<java.util.List<Integer>> colors = new Expr<>(); public CenterSpec centerX, centerY; public Object radius; }
}
