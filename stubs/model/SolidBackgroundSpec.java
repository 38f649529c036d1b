// Stand-in for DivKit's internal solid background (library internal); no behaviour beyond what its callers need.
package model;

public class SolidBackgroundSpec extends BackgroundSpec {
    public Value value = new Value();
    public static class Value { public Expr<Integer> color = new Expr<>(); }
}
