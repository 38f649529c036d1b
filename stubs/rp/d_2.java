// Stand-in for Kotlin reflect's simple type marker (library internal); no behaviour beyond what its callers need.
package rp;

public interface d_2 extends c_2, e_2 {}
