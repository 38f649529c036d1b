// Stand-in for Kotlin reflect's type parameter upper bound eraser (library internal); no behaviour beyond what its callers need.
package support;

public class TypeParameterEraser {
    public types.KotlinType defaultType(typeattributes.ErasureAttributes attributes) { return new types.KotlinType(); }
    public types.KotlinType eraseTypeParameter(descriptors.TypeParameterDescriptor parameter, typeattributes.ErasureAttributes attributes) { return new types.KotlinType(); }
    public Bounds upperBounds(types.TypeSubstitutor substitutor, java.util.List<?> bounds, typeattributes.ErasureAttributes attributes) { return new Bounds(); }
    public static class Bounds {
        public String backing = "";
        public Object first() { return null; }
    }
}
