// Stand-in for androidx.core's OnApplyWindowInsetsListener (library internal); no behaviour beyond what its callers need.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    WindowInsetsData onApplyInsets(View view, WindowInsetsData insets);
}
