// Stand-in for DivKit's internal nine-patch background (library internal); no behaviour beyond what its callers need.
package model;

public class NinePatchSpec extends BackgroundSpec {
    public Value value = new Value();
    public static class Value { public Expr<android.net.Uri> imageUrl = new Expr<>(); public Insets insets = new Insets(); }
    public static class Insets { public Expr<Long> left = new Expr<>(), top = new Expr<>(), right = new Expr<>(), bottom = new Expr<>(); }
}
