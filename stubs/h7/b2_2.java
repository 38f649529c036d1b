// Stand-in for AndroidSVG's internal parse exception (library internal); no behaviour beyond what its callers need.
package h7;

public class b2_2 extends Exception {}
