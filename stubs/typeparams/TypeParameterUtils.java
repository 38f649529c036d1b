// Stand-in for Kotlin reflect's type parameter helpers (library internal); no behaviour beyond what its callers need.
package typeparams;

public final class TypeParameterUtils {
    /**
     * Adds nothing here; Kotlin reflect fills result with the type parameters found in the type.
     */
    public static void collectTypeParameters(types.KotlinType type, types.KotlinType root, java.util.Set<descriptors.TypeParameterDescriptor> result, java.util.Set<?> visited) {}
}
