// Stand-in for kotlin-reflect's internal reflect Java class (library internal); no behaviour beyond what its callers need.
package reflect;

public class JavaClassModel {
    public Class<?> klass;
    public JavaClassModel(Class<?> klass) { this.klass = klass; }
    public FqName fqName() { return new FqName(); }
    /**
     * parent is always null here, whereas kotlin-reflect's FqName gives the enclosing package
     * name.
     */
    public static class FqName { public Object parent() { return null; } }
}
