// Stand-in for kotlin-reflect's internal function descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public interface FunctionDeclaration {}
