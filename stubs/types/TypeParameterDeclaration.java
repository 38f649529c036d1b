// Stand-in for kotlin-reflect's internal type parameter descriptor (library internal); no behaviour beyond what its callers need.
package types;

public interface TypeParameterDeclaration {}
