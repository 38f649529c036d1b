// Stand-in for AndroidSVG's internal SVG container (library internal); no behaviour beyond what its callers need.
package h7;

public interface x0_2 { java.util.List<Object> getChildren(); }
