// Stand-in for DivKit's internal image background (library internal); no behaviour beyond what its callers need.
package model;

public class ImageBackgroundSpec extends BackgroundSpec {
    public Value value = new Value();
    public static class Value {
        public Expr<Double> alpha = new Expr<>();
        public Expr<android.net.Uri> imageUrl = new Expr<>();
        public Expr<Enum<?>> contentAlignmentHorizontal = new Expr<>(), contentAlignmentVertical = new Expr<>(), scale = new Expr<>();
        public Expr<Boolean> preloadRequired = new Expr<>();
        public java.util.List<Object> filters;
    }
}
