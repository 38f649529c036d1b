/*
 * Broadcast receiver for the player service, with a mode fixed at construction. Mode 0 calls
 * PlayerService.togglePlayPause only while the static exoPlayer reports playing, so an idle player
 * is left alone, and any error is logged. Other modes match the intent action against the media3
 * notification previous, next and stop actions, and ignore null or unmatched actions.
 */
package app.landalia.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import lantevik.landalia.activity.PlayerService;

public final class PlayerControlReceiver extends BroadcastReceiver {

    public final int mode;
    public final PlayerService service;

    public PlayerControlReceiver(PlayerService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Mode 0 reacts to headphone changes, any other mode to notification actions
        switch (mode) {
            case 0 -> {
                try {
                    if (PlayerService.exoPlayer.isPlaying()) {
                        PlayerService.togglePlayPause();
                    }
                } catch (Exception e) {
                    Log.e("PlayerService", "Error onHeadPhoneDetect", e);
                }
            }
            default -> {
                if (intent.getAction() != null) {
                    switch (intent.getAction()) {
                        // skipTrack takes false for previous and true for next, and stop hands the
                        // whole intent to stopPlayer.
                        case "androidx.media3.ui.notification.prev" -> service.skipTrack(false);
                        case "androidx.media3.ui.notification.next" -> service.skipTrack(true);
                        case "androidx.media3.ui.notification.stop" -> service.stopPlayer(intent);
                        default -> {
                        }
                    }
                }
            }
        }
    }
}
