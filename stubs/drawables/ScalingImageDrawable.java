// Stand-in for DivKit's internal scaling image drawable (library internal); no behaviour beyond what its callers need.
package drawables;

public class ScalingImageDrawable extends android.graphics.drawable.ColorDrawable { public int scaleType, alignmentHorizontal, alignmentVertical; }
