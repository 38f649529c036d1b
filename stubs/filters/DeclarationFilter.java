// Stand-in for kotlin-reflect's PlatformDependentDeclarationFilter (library internal); no behaviour beyond what its callers need.
package filters;

public interface DeclarationFilter {
}
