// Stand-in for kotlin-reflect's internal package fragment descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public interface PackageFragmentDeclaration {}
