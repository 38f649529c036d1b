// Stand-in for appcompat's MenuPopupHelper (library internal); no behaviour beyond what its callers need.
package o;

import android.view.View;

public class s_2 {
    public View f;
    public boolean h;
    public r_2 j;

    public boolean b() { return false; }

    public void d(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {}
}
