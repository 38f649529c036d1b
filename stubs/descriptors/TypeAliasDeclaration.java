// Stand-in for kotlin-reflect's internal type alias descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public interface TypeAliasDeclaration {}
