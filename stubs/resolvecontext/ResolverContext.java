// Stand-in for Kotlin reflect's lazy Java resolver context (library internal); no behaviour beyond what its callers need.
package resolvecontext;

public class ResolverContext {
    public Object components;
}
