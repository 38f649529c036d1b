// Stand-in for Kotlin reflect's supertypes holder (library internal); no behaviour beyond what its callers need.
package types;

public class IntersectionType {
    public java.util.Collection<Object> supertypes = new java.util.ArrayList<>();
    public Object filteredSupertypes;
}
