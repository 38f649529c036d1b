// Stand-in for Kotlin reflect's erased projection computer (library internal); no behaviour beyond what its callers need.
package projections;

public final class ProjectionComputer {
    public static types.TypeProjection computeProjection(Object parameter, Object attributes, Object eraser, Object erasedUpperBound) { return new types.TypeProjection(); }
}
