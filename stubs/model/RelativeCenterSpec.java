// Stand-in for DivKit's internal relative gradient center (library internal); no behaviour beyond what its callers need.
package model;

public class RelativeCenterSpec extends CenterSpec {
    public Value value = new Value();
    public static class Value { public BackgroundSpec.Expr<Double> value = new BackgroundSpec.Expr<>(); }
}
