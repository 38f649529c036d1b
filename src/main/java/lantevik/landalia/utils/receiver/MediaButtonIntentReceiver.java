/*
 * Turns hardware media key presses into PlayerService commands by starting the service with an
 * action string. Play, pause, play/pause and headset-hook all collapse into one decision: toggle
 * while something is playing, play otherwise. When the broadcast is ordered, it is consumed after
 * being handled.
 */
package lantevik.landalia.utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import config.AdConfig;
import lantevik.landalia.activity.PlayerService;

/**
 * Media buttons (headset, Bluetooth, lock screen): play/pause, next, previous and stop are sent to
 * PlayerService as its own actions. Only key-down events count; nothing happens with an empty queue.
 */
public final class MediaButtonIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored.
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) return;
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        // Only the key-down half of a press is handled, so one press sends one command instead of
        // two.
        if (event == null || event.getAction() != KeyEvent.ACTION_DOWN || AdConfig.playList.isEmpty()) return;
        String action;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY:
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                // AdConfig.isPlayed may be null; Boolean.TRUE.equals treats null as not played and
                // sends ACTION_PLAY.
                action = Boolean.TRUE.equals(AdConfig.isPlayed) ? "action.ACTION_TOGGLE" : "action.ACTION_PLAY";
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                action = "action.ACTION_NEXT";
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                action = "action.ACTION_PREVIOUS";
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                action = "action.ACTION_STOP";
                break;
            default:
                // Other keys return before the broadcast is aborted, so they still reach
                // lower-priority receivers.
                return;
        }
        Intent service = new Intent(context, PlayerService.class);
        service.setAction(action);
        try {
            // startService can throw when the app is not allowed to start a service from the
            // background; the press is then lost without a crash.
            context.startService(service);
        } catch (Exception ignored) {
            // background start not allowed: the button press is dropped
        }
        // Aborting stops lower-priority receivers from acting on the same press a second time.
        if (isOrderedBroadcast()) abortBroadcast();
    }
}
