// Stand-in for DivKit's error collectors (library internal); no behaviour beyond what its callers need.
package errorviews;

public class ErrorCollectors {
    public Computation getOrCreate(Object tag, Object data) { return new Computation(); }
    public static class Computation {
        public java.util.List<Object> observers = new java.util.ArrayList<>();
        public Object errors, warnings;
        public void refresh() {}
    }
}
