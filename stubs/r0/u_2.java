// Stand-in for androidx.core's OnApplyWindowInsetsListener (shrunk names) (library internal); no behaviour beyond what its callers need.
package r0;

import android.view.View;

public interface u_2 {
    a2_2 m(View view, a2_2 insets);
}
