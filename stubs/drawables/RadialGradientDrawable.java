// Stand-in for DivKit's internal radial gradient drawable (library internal); no behaviour beyond what its callers need.
package drawables;

/**
 * Ignores all arguments; draws transparent.
 */
public class RadialGradientDrawable extends android.graphics.drawable.ColorDrawable { public RadialGradientDrawable(Object radius, Object centerX, Object centerY, int[] colors) {} }
