// Stand-in for Kotlin reflect's Java classifier type (library internal); no behaviour beyond what its callers need.
package javastructure;

public class JavaClassifierType {
    public Object classifier;
}
