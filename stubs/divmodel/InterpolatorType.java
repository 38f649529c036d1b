// Stand-in for DivKit's animation interpolator kind (library internal); no behaviour beyond what its callers need.
package divmodel;

public enum InterpolatorType { LINEAR }
