// Stand-in for Kotlin reflect's Java method model (library internal); no behaviour beyond what its callers need.
package javastructure;

public class JavaMethodMember {
    public Object member() { return null; }
    public names.Name name() { return null; }
    public java.util.List<Object> valueParameters() { return new java.util.ArrayList<>(); }
}
