// Stand-in for DivKit's internal fixed gradient radius (library internal); no behaviour beyond what its callers need.
package drawables;

public class FixedGradientRadius { public FixedGradientRadius(Object value) {} }
