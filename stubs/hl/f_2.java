// Stand-in for DivKit's SVG image loader (library internal); no behaviour beyond what its callers need.
package hl;

public class f_2 {}
