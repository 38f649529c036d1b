// Stand-in for Kotlin reflect's new captured type (library internal); no behaviour beyond what its callers need.
package bp;

public class a_2 implements rp.b_2 {}
