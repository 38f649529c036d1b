// Stand-in for DivKit's internal nine-patch drawable (library internal); no behaviour beyond what its callers need.
package drawables;

public class NinePatchImageDrawable extends android.graphics.drawable.ColorDrawable {}
