// Stand-in for DivKit's variable (library internal); no behaviour beyond what its callers need.
package variables;

public class Variable {
    /**
     * Always empty here; DivKit's Variable returns its declared name.
     */
    public String name() { return ""; }
}
