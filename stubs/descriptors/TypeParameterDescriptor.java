// Stand-in for Kotlin reflect's type parameter descriptor (library internal); no behaviour beyond what its callers need.
package descriptors;

public class TypeParameterDescriptor {
    /**
     * Never has bounds, unlike Kotlin's.
     */
    public java.util.List<Object> getUpperBounds() { return new java.util.ArrayList<>(); }
    public Object original() { return this; }
    public types.SimpleType defaultType() { return new types.SimpleType(); }
    public Object typeConstructor() { return null; }
}
