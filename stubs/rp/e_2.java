// Stand-in for Kotlin reflect's type argument list marker (library internal); no behaviour beyond what its callers need.
package rp;

public interface e_2 {}
