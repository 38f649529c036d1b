// Stand-in for androidx.loader's loader (library internal); no behaviour beyond what its callers need.
package x1;

public class e_2 {}
