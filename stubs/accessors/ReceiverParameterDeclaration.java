// Stand-in for kotlin-reflect's internal receiver parameter descriptor (library internal); no behaviour beyond what its callers need.
package accessors;

public interface ReceiverParameterDeclaration {}
