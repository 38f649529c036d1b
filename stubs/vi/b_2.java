// Stand-in for DivKit's image download callback (library internal); no behaviour beyond what its callers need.
package vi;

public class b_2 {}
