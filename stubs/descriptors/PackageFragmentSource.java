// Stand-in for kotlin-reflect's internal package fragment provider (library internal); no behaviour beyond what its callers need.
package descriptors;

public interface PackageFragmentSource {}
