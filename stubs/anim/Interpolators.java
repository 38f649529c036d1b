// Stand-in for DivKit's interpolator lookup (library internal); no behaviour beyond what its callers need.
package anim;

public final class Interpolators {
    /**
     * Always linear here; DivKit maps each type separately.
     */
    public static android.view.animation.Interpolator fromType(divmodel.InterpolatorType type) { return new android.view.animation.LinearInterpolator(); }
}
