// Stand-in for DivKit's internal blur filter (library internal); no behaviour beyond what its callers need.
package model;

public class BlurFilterSpec {
    public Value value = new Value();
    public static class Value { public BackgroundSpec.Expr<Long> radius = new BackgroundSpec.Expr<>(); }
}
