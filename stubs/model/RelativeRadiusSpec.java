// Stand-in for DivKit's internal relative gradient radius (library internal); no behaviour beyond what its callers need.
package model;

public class RelativeRadiusSpec {
    public Value value = new Value();
    public static class Value { public BackgroundSpec.Expr<Enum<?>> value = new BackgroundSpec.Expr<>(); }
}
