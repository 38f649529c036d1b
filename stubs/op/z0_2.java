// Stand-in for Kotlin reflect's unwrapped type (library internal); no behaviour beyond what its callers need.
package op;

public class z0_2 implements rp.c_2 {}
