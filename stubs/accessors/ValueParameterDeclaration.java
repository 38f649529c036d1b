// Stand-in for kotlin-reflect's internal value parameter descriptor (library internal); no behaviour beyond what its callers need.
package accessors;

public interface ValueParameterDeclaration {}
