// Stand-in for kotlin-reflect's internal Java package fragment (library internal); no behaviour beyond what its callers need.
package packages;

public class PackageFragment {
    public Scope packageScope = new Scope();
    public static class Scope { public JavaPackageScope javaScope = new JavaPackageScope(); }
}
