// Stand-in for Kotlin reflect's type marker (library internal); no behaviour beyond what its callers need.
package rp;

public interface c_2 {}
