// Stand-in for Kotlin reflect's stub type (library internal); no behaviour beyond what its callers need.
package po;

public class f_2 implements rp.c_2 {}
