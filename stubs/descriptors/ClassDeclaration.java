// Stand-in for kotlin-reflect's internal class descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public interface ClassDeclaration {}
