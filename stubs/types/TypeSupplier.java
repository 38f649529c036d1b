// Stand-in for Kotlin reflect's supertypes supplier (library internal); no behaviour beyond what its callers need.
package types;

public class TypeSupplier {
    public void loopChecker() {}
    public Object defaultSupertype() { return null; }
    public Object processSupertypes(java.util.List<?> supertypes) { return supertypes; }
}
