// Stand-in for Kotlin reflect's type factory (library internal); no behaviour beyond what its callers need.
package op;

public final class d_2 {
    /**
     * Gives null here; kotlin-reflect's type factory always returns a type for a lower and upper
     * bound.
     */
    public static z0_2 j(z_2 lower, z_2 upper) { return null; }
}
