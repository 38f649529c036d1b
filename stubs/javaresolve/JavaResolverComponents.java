// Stand-in for Kotlin reflect's Java resolver components (library internal); no behaviour beyond what its callers need.
package javaresolve;

public class JavaResolverComponents {
    public QualifierResolver qualifierResolver = new QualifierResolver();
    public static class QualifierResolver {
        public Object resolve(Object qualifiers, Object annotations) { return qualifiers; }
    }
}
