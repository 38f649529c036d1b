/*
 * Bridges player events to PlayerNotificationHelper. It asks the helper for a rebuild through
 * invalidate, which merges bursts of events into one queued update.
 */
package notification;

import androidx.media3.common.Player;

/** Rebuilds the media notification when the player's state, item or metadata changes. */
public final class NotificationPlayerListener implements Player.Listener {
    private final PlayerNotificationHelper helper;

    public NotificationPlayerListener(PlayerNotificationHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        // onEvents delivers all changes from one player loop as a batch, so a single check covers
        // several listed events at once.
        if (events.containsAny(Player.EVENT_PLAYBACK_STATE_CHANGED, Player.EVENT_PLAY_WHEN_READY_CHANGED,
                Player.EVENT_IS_PLAYING_CHANGED, Player.EVENT_TIMELINE_CHANGED, Player.EVENT_POSITION_DISCONTINUITY,
                Player.EVENT_MEDIA_ITEM_TRANSITION, Player.EVENT_MEDIA_METADATA_CHANGED)) {
            helper.invalidate();
        }
    }
}
