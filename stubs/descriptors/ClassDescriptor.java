// Stand-in for Kotlin reflect's class descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public class ClassDescriptor {
    public Scope innerScope() { return new Scope(); }
    public static class Scope {
        /**
         * Finds nothing; always returns null.
         */
        public Object findClassifier(names.Name name, Object location) { return null; }
    }
}
