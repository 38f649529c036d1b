// Stand-in for DivKit's image load reference (library internal); no behaviour beyond what its callers need.
package vi;

public class d_2 {}
