// Stand-in for AndroidSVG's internal SVG element (library internal); no behaviour beyond what its callers need.
package h7;

public class z0_2 extends b1_2 { public String c; }
