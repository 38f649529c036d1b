// Stand-in for Kotlin reflect's lazy Java class member scope (library internal); no behaviour beyond what its callers need.
package javascope;

public class ClassScope {
    public Object context, mainScope, jClass, parentScope;
}
