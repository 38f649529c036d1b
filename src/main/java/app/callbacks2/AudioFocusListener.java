/*
 * Audio focus listener shared by two callers: mode 0 hands the focus change to c8_2.a with the
 * target cast to c8_2, and any other mode treats the target as a PlayerService and pauses the
 * static player when focus is lost.
 */
package app.callbacks2;

import android.media.AudioManager;
import android.util.Log;

import com.inmobi.media.c8_2;

import lantevik.landalia.activity.PlayerService;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int mode;
    public final Object target;

    public AudioFocusListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        switch (this.mode) {
            case 0:
                c8_2.a((c8_2) target, focusChange);
                return;
            // The cast below throws ClassCastException when the target is not a PlayerService,
            // even though only static members are used after it.
            default:
                ((PlayerService) target).getClass();
                // Only a lasting or transient loss pauses; gains and can-duck losses are ignored.
                if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                    // Checking isPlaying first makes the toggle act only as a pause; exceptions
                    // inside the try are logged rather than rethrown.
                    try {
                        if (PlayerService.exoPlayer.isPlaying()) {
                            PlayerService.togglePlayPause();
                        }
                    } catch (Exception e) {
                        Log.e("PlayerService", "Error onAudioFocusChangeListener", e);
                    }
                }
                return;
        }
    }
}
