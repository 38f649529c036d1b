// Stand-in for Kotlin reflect's classic type system helpers (library internal); no behaviour beyond what its callers need.
package typesystem;

public final class TypeUtils {
    public static Object asFlexibleType(Object type) { return null; }
    public static types.SimpleType asSimpleType(Object type) { return type instanceof types.SimpleType ? (types.SimpleType) type : null; }
    public static types.SimpleType lowerBound(Object flexibleType) { return null; }
    public static types.RefinableTypeConstructor typeConstructor(Object type) { return null; }
    /**
     * Always false here; Kotlin's classic type system reports true for star projections.
     */
    public static boolean isStarProjection(types.TypeProjection projection) { return false; }
    public static types.KotlinType projectedType(types.TypeProjection projection) { return new types.KotlinType(); }
}
