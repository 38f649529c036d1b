// Stand-in for kotlin-reflect's internal package view descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public interface PackageViewDeclaration {}
