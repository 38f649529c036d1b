// Stand-in for Kotlin reflect's lazy Java class member scope (library internal); no behaviour beyond what its callers need.
package javascope;

public class LazyClassScope {
    public LazyClassScope(Object context, Object ownerScope, Object jClass, boolean skipRefinement, Object mainScope) {}
}
