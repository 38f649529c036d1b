// Stand-in for DivKit's internal linear gradient drawable (library internal); no behaviour beyond what its callers need.
package drawables;

/**
 * Ignores angle and colors.
 */
public class LinearGradientDrawable extends android.graphics.drawable.ColorDrawable { public LinearGradientDrawable(float angle, int[] colors) {} }
