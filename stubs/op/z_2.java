// Stand-in for Kotlin reflect's simple type (library internal); no behaviour beyond what its callers need.
package op;

public class z_2 extends z0_2 implements rp.d_2 {}
