// Stand-in for DivKit's internal binding context (library internal); no behaviour beyond what its callers need.
package binding;

public class BindingContext { public fj.q_2 divView; public expressions.ExpressionResolver expressionResolver; }
