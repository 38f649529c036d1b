package app.landalia.handler;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import config.AdConfig;

import app.storage.AppStateHelper;

import lantevik.landalia.activity.SettingNowPlayingActivity;

/**
 * Handles blur intensity adjustments for drive screen in SettingDriveModeActivity
 * and album art background blur in {@link SettingNowPlayingActivity}.
 * <p>
 * Implements {@link SeekBar.OnSeekBarChangeListener} to respond to user interactions with SeekBars.
 * Stores the updated blur amount in shared preferences and updates the corresponding TextView.
 * Works for two different screens based on the action type.
 */
public final class BlurSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final int action;
    public final TextView label;
    /**
     * Holds the SettingNowPlayingActivity when action is 1 and an AppStateHelper when action is 0.
     * The chosen constructor sets both together.
     */
    public final Object source;

    /**
     * Constructor for Now Playing screen blur adjustment.
     *
     * @param source The activity instance where the implementation is used.
     * @param label  The TextView to display the current blur level.
     */
    public BlurSeekBarListener(SettingNowPlayingActivity source, TextView label) {
        this.action = 1;
        this.source = source;
        this.label = label;
    }

    /**
     * Constructor for Drive screen blur adjustment.
     *
     * @param label       The TextView to display the current blur level.
     * @param preferences Handles storing the blur level for drive screen.
     */
    public BlurSeekBarListener(TextView label, AppStateHelper preferences) {
        this.action = 0;
        this.label = label;
        this.source = preferences;
    }

    /**
     * Called when the progress of the SeekBar changes.
     *
     * @param seekBar  The SeekBar whose progress has changed.
     * @param progress The current progress value.
     * @param fromUser True if the change was initiated by the user.
     */
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only the label changes here, including for progress set in code. The value is stored
        // only in onStopTrackingTouch, after a user drag.
        label.setText(String.valueOf(progress));
    }

    /**
     * Called when a touch event starts on the SeekBar.
     *
     * @param seekBar The SeekBar being touched.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Called when a touch event stops on the SeekBar.
     * Saves the updated blur level to shared preferences.
     *
     * @param seekBar The SeekBar that was being touched.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (action) {
            case 0: // Drive screen blur
                // The stored value is read from the SeekBar, so it matches the final thumb
                // position.
                int blurValue = seekBar.getProgress();
                AppStateHelper driveSettings = (AppStateHelper) source;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) driveSettings.tertiary;
                // The drive screen uses blur_amount_drive, while the Now Playing branch uses
                // blur_amount.
                editor.putInt("blur_amount_drive", blurValue);
                editor.apply();
                label.setText(String.valueOf(blurValue));
                break;

            default: // Now Playing screen blur
                int progressValue = seekBar.getProgress();
                // source must be the SettingNowPlayingActivity here; its prefs field supplies the
                // editor.
                AppStateHelper nowPlayingSettings = ((SettingNowPlayingActivity) source). prefs;
                SharedPreferences.Editor editor1 = (SharedPreferences.Editor) nowPlayingSettings.tertiary;
                editor1.putInt("blur_amount", progressValue);
                editor1.apply();
                label.setText(String.valueOf(progressValue));
                // Only the Now Playing branch raises this flag; a drive blur change sets none.
                AdConfig.settingsChanged = true;
                break;
        }
    }
}
