// Stand-in for DivKit's internal fixed gradient radius (library internal); no behaviour beyond what its callers need.
package model;

public class FixedRadiusSpec {
    public Value value = new Value();
    public static class Value { public BackgroundSpec.Expr<Object> unit = new BackgroundSpec.Expr<>(); public BackgroundSpec.Expr<Long> value = new BackgroundSpec.Expr<>(); }
}
