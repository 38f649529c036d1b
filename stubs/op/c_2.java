// Stand-in for Kotlin reflect's type utilities (library internal); no behaviour beyond what its callers need.
package op;

public final class c_2 {
    public static boolean j(z0_2 type) { return false; }
    public static z_2 z(z0_2 type) { return null; }
}
