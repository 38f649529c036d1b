// Stand-in for Kotlin reflect's type constructor marker (library internal); no behaviour beyond what its callers need.
package rp;

public interface f_2 {}
