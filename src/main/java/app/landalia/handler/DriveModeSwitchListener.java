package app.landalia.handler;

import android.content.SharedPreferences;

import androidx.nemosofts.view.p_2;

import app.storage.AppStateHelper;

/**
 * Handles switch toggle changes in SettingDriveModeActivity.
 * Updates shared preferences based on user selections in drive mode settings.
 */
public final class DriveModeSwitchListener implements p_2 {

    public final int action;
    public final AppStateHelper preferences;

    public DriveModeSwitchListener(AppStateHelper preferences, int action) {
        this.action = action;
        this.preferences = preferences;
    }

    /**
     * Called when the state of a switch in the drive mode settings changes.
     *
     * @param isChecked The new state of the switch.
     */
    @Override
    public final void b(boolean isChecked) {
        // Action 0 writes switch_color_drive, 1 writes drive_snow_fall, and any other value writes
        // drive_screen.
        switch (action) {
            case 0: {
                // Toggles color switching in drive mode
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.tertiary;
                editor.putBoolean("switch_color_drive", isChecked);
                editor.apply();
                break;
            }
            case 1: {
                // Enables or disables snowfall effect
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.tertiary;
                editor.putBoolean("drive_snow_fall", isChecked);
                editor.apply();
                break;
            }
            default: {
                // Toggles the "Drive Screen" feature
                SharedPreferences.Editor editor = (SharedPreferences.Editor) preferences.tertiary;
                editor.putBoolean("drive_screen", isChecked);
                editor.apply();
                break;
            }
        }
    }
}
