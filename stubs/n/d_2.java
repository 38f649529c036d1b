// Stand-in for appcompat's ContextThemeWrapper (library internal); no behaviour beyond what its callers need.
package n;

import android.content.Context;

public class d_2 extends android.view.ContextThemeWrapper {
    public d_2(Context base, int themeResId) { super(base, themeResId); }
}
