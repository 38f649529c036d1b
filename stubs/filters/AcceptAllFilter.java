// Stand-in for kotlin-reflect's PlatformDependentDeclarationFilter.All (library internal); no behaviour beyond what its callers need.
package filters;

public final class AcceptAllFilter implements DeclarationFilter {
    public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();
}
