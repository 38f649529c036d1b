// Stand-in for kotlin-reflect's internal (library internal); no behaviour beyond what its callers need.
package lazyjava;

public interface PackageFragmentProvider { java.util.List<Object> packageFragments(Object fqName); }
