// Stand-in for androidx.palette's Palette.Builder (shrunk names) (library internal); no behaviour beyond what its callers need.
package p4;

import android.graphics.Bitmap;

public class d_2 {
    public d_2(Bitmap bitmap) {}

    public void b(Object listener) {}
}
