// Stand-in for DivKit's internal relative gradient radius (library internal); no behaviour beyond what its callers need.
package drawables;

public class RelativeGradientRadius { public RelativeGradientRadius(int kind) {} }
