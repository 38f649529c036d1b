// Stand-in for kotlin-reflect's internal module descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public interface ModuleDeclaration {}
