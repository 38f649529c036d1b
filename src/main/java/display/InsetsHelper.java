/*
 * Sets how hidden system bars respond to a swipe.
 */
package display;

import android.os.Build;
import android.view.WindowInsetsController;

import androidx.annotation.RequiresApi;

/** Drive mode keeps the hidden system bars hidden; a swipe shows them only briefly. */
public final class InsetsHelper {
    private InsetsHelper() {}

    /**
     * WindowInsetsController exists only from API 30, so callers must check the version first.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    public static void applyInsetsController(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
