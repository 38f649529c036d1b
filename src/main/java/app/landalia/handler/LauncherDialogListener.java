package app.landalia.handler;

import android.content.DialogInterface;

import lantevik.landalia.activity.LauncherActivity;

/**
 * Handles user interactions from dialogs in LauncherActivity.
 * Supports retry or finish actions based on user choice.
 */
public final class LauncherDialogListener implements DialogInterface.OnClickListener {

    public final LauncherActivity activity;
    public final int action;

    public LauncherDialogListener(LauncherActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Action 0 retries; every other value finishes the activity, so an unexpected action
        // closes the launcher rather than doing nothing.
        switch (action) {
            case 0: // Retry action
                activity.retry();
                return;

            default: // Finish action
                activity.finish();
                return;
        }
    }
}
