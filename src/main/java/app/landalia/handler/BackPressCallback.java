package app.landalia.handler;

import androidx.activity.OnBackPressedCallback;

/**
 * The enabled flag goes to BackPressHandler; the override below does nothing when called.
 */
public final class BackPressCallback extends OnBackPressedCallback {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        // Consumes the back press without doing anything
    }
}
