// Stand-in for DivKit's internal gradient center (library internal); no behaviour beyond what its callers need.
package geometry;

public abstract class GradientCenter { public Object toDrawableCenter() { return null; } }
