/*
 * Finishes the given activity once; a call made while it is already finishing does nothing.
 */
package exit;

import android.app.Activity;

/** Leaving the main screen with nothing left to go back to: the app closes (playback goes on in its service). */
public final class ExitHandler {
    private ExitHandler() {
    }

    public static void onExit(Activity activity) {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
