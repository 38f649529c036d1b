// Stand-in for androidx.core's AccessibilityViewCommand (shrunk names) (library internal); no behaviour beyond what its callers need.
package s0;

import android.view.View;

public interface t_2 {
    boolean w(View view);
}
