// Stand-in for Kotlin reflect's class id (library internal); no behaviour beyond what its callers need.
package classids;

public class ClassId {
    public FqName getPackageFqName() { return new FqName(); }
    public FqName getRelativeClassName() { return new FqName(); }
    public static class FqName {
        /**
         * This is always true, unlike Kotlin's FqName, where only the empty root name is root.
         */
        public boolean isRoot() { return true; }
        public String asString() { return ""; }
    }
}
