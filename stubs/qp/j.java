// Stand-in for Kotlin reflect's error type utilities (library internal); no behaviour beyond what its callers need.
package qp;

public final class j {
    /**
     * Gives null here; kotlin-reflect's error utilities always build an error type.
     */
    public static op.z_2 c(i_2 kind, String... arguments) { return null; }
}
