// Stand-in for material's BottomSheetDialog (shrunk names) (library internal); no behaviour beyond what its callers need.
package s8;

import android.view.View;
import android.view.Window;

import java.util.ArrayList;

public class d_2 {
    public Behavior h;
    public View k;
    public c_2 o;
    public Window window;

    public static class Behavior {
        public ArrayList<Object> Y = new ArrayList<>();
    }
}
