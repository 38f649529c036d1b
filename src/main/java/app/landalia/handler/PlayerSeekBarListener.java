/*
 * Seek bar listener shared by the player's track seek bar (action 0) and its volume seek bar (any
 * other action). Volume is applied on every progress change. The track position is sent to
 * PlayerService only when the touch ends.
 */
package app.landalia.handler;

import android.content.Intent;
import android.media.AudioManager;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import app.online.malawi.radio1.R;

import java.util.Objects;

import lantevik.landalia.activity.NSoftsPlayerActivity;
import lantevik.landalia.activity.PlayerService;

public final class PlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int action;
    public final NSoftsPlayerActivity activity;

    public PlayerSeekBarListener(NSoftsPlayerActivity activity,
                                 int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (action) {
            case 0 -> { }
            default -> {
                // volumeEnabled is false while the volume animation runs, so animated steps do not
                // change the stream volume.
                if (Boolean.TRUE.equals(activity.volumeEnabled)) {
                    // Flags 0 means no system volume UI is shown.
                    activity.volumeAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    // The mute icon shows only when progress is 0 and the button is visible; every
                    // other case shows the volume-down icon.
                    if (activity.volumeDownButton.getVisibility() == View.VISIBLE && progress == 0) {
                        activity.volumeDownButton.setImageResource(R.drawable.ic_volume_mute);
                    } else {
                        activity.volumeDownButton.setImageResource(R.drawable.ic_volume_down);
                    }
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (action) {
            case 0 -> {
                int progress = seekBar.getProgress();
                try {
                    Intent intent = new Intent(activity, PlayerService.class);
                    intent.setAction("action.ACTION_SEEKTO");
                    // With no running service this throws, so the seek is dropped and logged.
                    Objects.requireNonNull(PlayerService.getInstance());
                    // The seek target is worked out in whole seconds. For example, progress 50 on
                    // a 200500 ms track gives 200500 / 1000 = 200, then 50 * 200 / 100 = 100, then
                    // times 1000 = 100000 ms.
                    long duration = PlayerService.getDuration();
                    // Progress is a percentage of the track length
                    intent.putExtra("seekto", (long) progress * (int) (duration / 1000L) / 100L * 1000L);
                    activity.startService(intent);
                } catch (Exception e) {
                    Log.e("NSoftsPlayerActivity", "Error seekBarMusic", e);
                }
            }
            default -> { }
        }
    }

    private void applySeekProgress(SeekBar seekBar,
                                   int progress,
                                   boolean fromUser) {

    }

    private void onSeekDrag(SeekBar seekBar) {

    }

    private void onSeekStart(SeekBar seekBar) {

    }

    private void onSeekStop(SeekBar seekBar) {

    }
}
