package app.landalia.handler;

import backpress.BackPressHandler;

/**
 * The enabled flag goes to BackPressHandler; the override below does nothing when called.
 */
public final class BackPressCallback extends BackPressHandler {

    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
        // Consumes the back press without doing anything
    }
}
