// Stand-in for kotlin-reflect's internal constructor descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public interface ConstructorDeclaration extends FunctionDeclaration {}
