/*
 * Saves a now-playing setting when a switch changes. Action 0 stores the state under
 * "switch_volume" and any other action stores it under "switch_snow_fall". Both then set
 * AdConfig.settingsChanged to true.
 */
package app.landalia.handler;

import android.content.SharedPreferences;

import androidx.nemosofts.view.CheckedChangeListener;

import config.AdConfig;

import lantevik.landalia.activity.SettingNowPlayingActivity;

public final class PreferenceSwitchListener implements CheckedChangeListener {
    public final int action;
    public final SettingNowPlayingActivity activity;

    public PreferenceSwitchListener(SettingNowPlayingActivity activity,
                                    int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        switch (action) {
            case 0 -> {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.tertiary;
                editor.putBoolean("switch_volume", isChecked);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                AdConfig.settingsChanged = true;
            }
            default -> {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.tertiary;
                editor.putBoolean("switch_snow_fall", isChecked);
                editor.apply();
                AdConfig.settingsChanged = true;
            }
        }
    }
}
