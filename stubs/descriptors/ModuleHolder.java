// Stand-in for Kotlin reflect's module descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public class ModuleHolder {
    public BuiltIns builtIns() { return new BuiltIns(); }
    public static class BuiltIns {
        public Object builtInClass(Object fqName) { return null; }
    }
}
