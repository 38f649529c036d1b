// Stand-in for Kotlin reflect's type intersector (library internal); no behaviour beyond what its callers need.
package pp;

public class u_2 {
    public static final u_2 a = new u_2();
    public op.z_2 b(java.util.List<?> types) { return null; }
}
