// Stand-in for Kotlin reflect's Java value parameter model (library internal); no behaviour beyond what its callers need.
package javastructure;

public class JavaValueParameter {
    public Object type;
}
