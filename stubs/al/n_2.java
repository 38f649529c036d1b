// Stand-in for appcompat's PopupMenu (library internal); no behaviour beyond what its callers need.
package al;

import android.content.Context;
import android.view.View;

public class n_2 {
    public Object d;
    public Object g;
    public Object h;

    public n_2(Context context, View anchor, int gravity) {}
}
