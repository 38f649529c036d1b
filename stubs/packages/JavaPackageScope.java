// Stand-in for kotlin-reflect's internal Java package scope (library internal); no behaviour beyond what its callers need.
package packages;

public class JavaPackageScope { public descriptors.ClassDescriptor findClass(Object name, reflect.JavaClassModel javaClass) { return null; } }
