// Stand-in for Kotlin reflect's type projection helpers (library internal); no behaviour beyond what its callers need.
package types;

public final class TypeProjections {
    public static TypeProjection starProjection(Object parameter, Object attributes) { return new TypeProjection(); }
}
