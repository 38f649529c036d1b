// Stand-in for Kotlin reflect's type (library internal); no behaviour beyond what its callers need.
package types;

public class KotlinType {
    public Object annotations;
    /**
     * Always empty here; Kotlin reflect returns the type's actual arguments.
     */
    public java.util.List<?> arguments() { return java.util.Collections.emptyList(); }
}
