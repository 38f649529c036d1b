// Stand-in for DivKit's expression resolver (library internal); no behaviour beyond what its callers need.
package expressions;

public class ExpressionResolver {
    public java.util.Map<Object, Object> variableDependents = new java.util.HashMap<>();
    public java.util.Map<Object, Object> cachedResults = new java.util.HashMap<>();
    public java.util.Map<Object, Object> resultObservers = new java.util.HashMap<>();
    public static class Expr {
        public Object evaluate(ExpressionResolver resolver) { return null; }
    }
}
