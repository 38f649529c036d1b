// Stand-in for Kotlin reflect's new captured type constructor (library internal); no behaviour beyond what its callers need.
package bp;

public class b_2 implements rp.f_2 {}
