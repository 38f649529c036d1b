// Stand-in for appcompat's ToolbarActionBar internals: d is its decor toolbar (whose a is the Toolbar), e its window callback.
package androidx.appcompat.app;

import android.view.Window;
import androidx.appcompat.widget.Toolbar;

public class u0_2 {
    public u0_2 d;
    public Toolbar a;
    public Window.Callback e;
}
