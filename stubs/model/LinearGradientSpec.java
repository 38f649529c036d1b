// Stand-in for DivKit's internal linear gradient background (library internal); no behaviour beyond what its callers need.
package model;

public class LinearGradientSpec extends BackgroundSpec {
    public Value value = new Value();
    public static class Value { public Expr<Long> angle = new Expr<>(); public Expr<java.util.List<Integer>> colors = new Expr<>(); }
}
