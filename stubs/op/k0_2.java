// Stand-in for Kotlin reflect's type constructor (library internal); no behaviour beyond what its callers need.
package op;

public class k0_2 implements rp.f_2 {
    public Object f() { return null; }
}
