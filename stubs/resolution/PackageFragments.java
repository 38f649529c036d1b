// Stand-in for kotlin-reflect's internal package fragment collector (library internal); no behaviour beyond what its callers need.
package resolution;

/**
 * Always empty; the real collector returns the package's fragments.
 */
public final class PackageFragments { public static java.util.List<Object> collect(descriptors.PackageFragmentSource source, Object fqName) { return java.util.Collections.emptyList(); } }
