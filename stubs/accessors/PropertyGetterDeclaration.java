// Stand-in for kotlin-reflect's internal property getter descriptor (library internal); no behaviour beyond what its callers need.
package accessors;

public interface PropertyGetterDeclaration extends descriptors.FunctionDeclaration {}
