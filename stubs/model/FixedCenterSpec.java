// Stand-in for DivKit's internal fixed gradient center (library internal); no behaviour beyond what its callers need.
package model;

public class FixedCenterSpec extends CenterSpec {
    public Value value = new Value();
    public static class Value { public BackgroundSpec.Expr<Long> value = new BackgroundSpec.Expr<>(); public BackgroundSpec.Expr<Object> unit = new BackgroundSpec.Expr<>(); }
}
