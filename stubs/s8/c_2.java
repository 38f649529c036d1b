// Stand-in for material's BottomSheetDialog edge-to-edge callback (shrunk names) (library internal); no behaviour beyond what its callers need.
package s8;

import android.view.View;
import android.view.Window;

public class c_2 {
    public c_2(View bottomSheet, r0.a2_2 insets) {}

    public void e(Window window) {}
}
