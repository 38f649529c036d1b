// Stand-in for Kotlin reflect's type constructor equality axioms (library internal); no behaviour beyond what its callers need.
package pp;

public interface c_2 {
    boolean a(op.k0_2 c1, op.k0_2 c2);
}
