/*
 * Reads the call state from each PHONE_STATE broadcast and toggles the shared player.
 */
package handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import lantevik.landalia.activity.PlayerService;

/**
 * Pauses playback while a call rings or is active (PHONE_STATE) and resumes it when the phone is
 * idle again, but only if it was this receiver that paused it.
 */
public final class PhoneStateReceiver extends BroadcastReceiver {
    /**
     * Kept per receiver instance, so a resume only follows a pause made by this same instance.
     */
    private boolean pausedByCall;

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (state == null || PlayerService.exoPlayer == null) return;
        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            // Checking playWhenReady first means a stream the user had already paused is not
            // resumed when the call ends.
            if (PlayerService.exoPlayer.getPlayWhenReady()) {
                PlayerService.togglePlayPause();
                pausedByCall = true;
            }
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) && pausedByCall) {
            pausedByCall = false;
            // Toggles only if playback is still paused, so a user who resumed during the call is
            // not paused again.
            if (!PlayerService.exoPlayer.getPlayWhenReady()) PlayerService.togglePlayPause();
        }
    }
}
