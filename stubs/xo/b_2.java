// Stand-in for Kotlin reflect's class id (library internal); no behaviour beyond what its callers need.
package xo;

public class b_2 {}
