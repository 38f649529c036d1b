package app.callbacks2;

import android.media.AudioManager;
import android.util.Log;

import com.inmobi.media.c8_2;

import androidx.media3.exoplayer.ExoPlayer;

import lantevik.landalia.activity.PlayerService;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int mode;
    public final Object target;

    public AudioFocusListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        Object obj = this.target;
        // Mode 0 forwards to c8_2; every other mode expects target to be a PlayerService.
        switch (this.mode) {
            case 0:
                c8_2.a((c8_2) obj, i);
                return;
            default:
                ExoPlayer exoPlayer = PlayerService.exoPlayer;
                ((PlayerService) obj).getClass();
                // -1 and -2 are AudioManager's AUDIOFOCUS_LOSS and AUDIOFOCUS_LOSS_TRANSIENT;
                // gains and can-duck losses are ignored.
                if (i == -1 || i == -2) {
                    try {
                        if (PlayerService.exoPlayer.isPlaying()) {
                            PlayerService.togglePlayPause();
                        }
                    } catch (Exception e) {
                        // The exception is only logged, so it never leaves the focus callback.
                        Log.e("PlayerService", "Error onAudioFocusChangeListener", e);
                    }
                }
                return;
        }
    }
}
