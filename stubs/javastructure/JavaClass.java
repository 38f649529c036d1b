// Stand-in for Kotlin reflect's Java class model (library internal); no behaviour beyond what its callers need.
package javastructure;

public class JavaClass {
    public names.Name fqName() { return null; }
}
