// Stand-in for kotlin-reflect's internal property setter descriptor (library internal); no behaviour beyond what its callers need.
package accessors;

public interface PropertySetterDeclaration extends descriptors.FunctionDeclaration {}
