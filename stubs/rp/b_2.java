// Stand-in for Kotlin reflect's captured type marker (library internal); no behaviour beyond what its callers need.
package rp;

public interface b_2 extends d_2 {}
