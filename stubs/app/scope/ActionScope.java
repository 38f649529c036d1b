// Stand-in for DivKit's binding context (library internal); no behaviour beyond what its callers need.
package app.scope;

public class ActionScope {
    public Object host;
    public expressions.ExpressionResolver resolver;
}
