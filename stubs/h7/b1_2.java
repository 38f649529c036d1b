// Stand-in for AndroidSVG's internal SVG object (library internal); no behaviour beyond what its callers need.
package h7;

public class b1_2 {}
