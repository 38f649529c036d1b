// Stand-in for DivKit's internal div background (with its expression holder) (library internal); no behaviour beyond what its callers need.
package model;

public abstract class BackgroundSpec {
    public static class Expr<T> {
        public T value;
        /**
         * Ignores the resolver and returns the stored value, where DivKit evaluates the expression
         * against it.
         */
        public T evaluate(Object resolver) { return value; }
        public Object observe(Object resolver, Object callback) { return null; }
    }
}
