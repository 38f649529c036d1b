/*
 * Builds and posts the media notification from the player's current state on the main thread.
 * Player.Listener events come in through NotificationPlayerListener, invalidate queues one
 * message, and handleMessage calls update, which fills the builder from the attached player and
 * the description adapter. Later artwork arrives as a tagged message, and the tag lets an image
 * from an earlier item be dropped. The posted flag ties stopNotification to the listener's posted
 * and cancelled callbacks.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.media.session.MediaSessionCompat;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.media3.common.C;
import androidx.media3.common.Player;

import com.android.billingclient.api.j0_2;

import java.util.ArrayList;
import java.util.List;

import app.dispatch4.TaggedCallbackHolder;
import app.landalia.callbacks.ActionRouter;
import app.online.malawi.radio1.R;
import compat.ReceiverCompat;
import config.AdConfig;
import lantevik.landalia.activity.PlayerService;

/**
 * The player's media notification (MediaStyle, channel given by the service). Texts, launch
 * intent and artwork come from the description adapter (ActionRouter 14); the foreground state is
 * handled by the notification listener (TaggedCallbackHolder 18). Previous/next/stop are broadcast
 * to the service's control receiver, play/pause is sent to the service as ACTION_TOGGLE. The
 * service's receiver only moves the queue position (skipTrack); like the media library's own
 * notification receiver, this helper then moves the attached player to that position.
 * Handler messages: 1 = rebuild, 2 = artwork arrived for notification tag arg1 (bitmap in obj).
 */
public class PlayerNotificationHelper implements Handler.Callback {
    public static final int NOTIFICATION_ID = 1;

    /**
     * Bound to the main looper, so update always runs on the main thread whichever thread calls
     * invalidate.
     */
    public final Handler mainHandler;
    public final NotificationPlayerListener playerListener;
    /**
     * Set from outside; while it is null, invalidate does nothing and update cancels the
     * notification.
     */
    public Player player;
    public int priority;
    public boolean useStopAction, useFastForwardAction, useRewindAction, useNextAction, usePreviousAction,
            usePlayPauseActions, useNextActionInCompactView, usePreviousActionInCompactView;
    public MediaSession.Token mediaSessionToken;

    private final Context context;
    private final String channelId;
    private final ActionRouter adapter;
    private final TaggedCallbackHolder listener;
    /**
     * Counter that increases each time the current media item changes; it tags artwork requests so
     * stale images can be recognised.
     */
    private int notificationTag;
    /**
     * Starts at -1, which matches no item index, so the first update always starts a new tag.
     */
    private int lastIndex = -1;
    /**
     * True between a posted notification and its cancel, so stopNotification cancels and reports
     * at most once.
     */
    private boolean posted;

    public PlayerNotificationHelper(Context context, String channelId, ActionRouter adapter, TaggedCallbackHolder listener) {
        // Uses the application context when there is one, so the receiver and notification calls
        // are not tied to the caller's lifetime.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.channelId = channelId;
        this.adapter = adapter;
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper(), this);
        this.playerListener = new NotificationPlayerListener(this);
        // Listens to the same prev and next actions that the notification buttons broadcast,
        // keeping the player and the shared queue position aligned.
        IntentFilter filter = new IntentFilter("androidx.media3.ui.notification.prev");
        filter.addAction("androidx.media3.ui.notification.next");
        ReceiverCompat.registerReceiver(this.context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                // Registered after the service's receiver, so the new position is already chosen.
                Player p = player;
                // The seek happens only when the attached player is the service's player, its
                // index differs from AdConfig.playPosition, and that position is below the item
                // count. For example, with 5 items a playPosition of 5 is left alone instead of
                // seeking past the end.
                if (p != null && p == PlayerService.exoPlayer && p.getCurrentMediaItemIndex() != AdConfig.playPosition
                        && AdConfig.playPosition < p.getMediaItemCount()) {
                    p.seekTo(AdConfig.playPosition, C.TIME_UNSET);
                }
            }
        }, filter);
    }

    /** Schedules one rebuild of the notification (only while a player is attached). */
    public void invalidate() {
        // hasMessages(1) merges several events into one rebuild already waiting in the queue.
        if (player != null && !mainHandler.hasMessages(1)) {
            mainHandler.sendEmptyMessage(1);
        }
    }

    public void stopNotification() {
        // Drops any queued rebuild so a pending update cannot post the notification again after it
        // was removed.
        mainHandler.removeMessages(1);
        if (posted) {
            posted = false;
            NotificationManagerCompat.from(context).cancel(NOTIFICATION_ID);
            listener.onNotificationCancelled(NOTIFICATION_ID);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            update(null);
        } else if (msg.what == 2) {
            // Artwork is applied only if its tag still matches. An image loaded for an item the
            // player has already left is ignored.
            if (msg.arg1 == notificationTag) update((Bitmap) msg.obj);
        } else {
            // Returning false lets the Handler deal with message types other than 1 and 2.
            return false;
        }
        return true;
    }

    private void update(Bitmap artwork) {
        Player p = player;
        // With no player or an empty timeline there is nothing to show, so any posted notification
        // is removed.
        if (p == null || p.getCurrentTimeline().isEmpty()) {
            stopNotification();
            return;
        }
        int index = p.getCurrentMediaItemIndex();
        if (index != lastIndex) {
            lastIndex = index;
            // A new tag makes earlier artwork callbacks stale, so they fail the check in
            // handleMessage.
            notificationTag++;
        }
        int state = p.getPlaybackState();
        // Icons follow playWhenReady instead of the actual playing state, so while buffering the
        // button already shows Pause.
        boolean playing = p.getPlayWhenReady();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        List<Integer> compact = new ArrayList<>();
        // count is the index each added action gets in the builder. The compact view refers to
        // actions by that index, and it increases only when an action is actually added.
        int count = 0;
        if (usePreviousAction) {
            builder.addAction(R.drawable.ic_previous, "Previous", broadcast("androidx.media3.ui.notification.prev"));
            // With previous, play/pause and next all enabled and both compact flags set, compact
            // becomes [0, 1, 2]. With previous disabled, play/pause is 0 and next is 1.
            if (usePreviousActionInCompactView) compact.add(count);
            count++;
        }
        if (usePlayPauseActions) {
            Intent toggle = new Intent(context, PlayerService.class).setAction("action.ACTION_TOGGLE");
            // Request code 10 with UPDATE_CURRENT keeps a single toggle PendingIntent, which is
            // updated on every rebuild.
            PendingIntent toggleIntent = PendingIntent.getService(context, 10, toggle, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            builder.addAction(playing ? R.drawable.ic_pause : R.drawable.ic_play, playing ? "Pause" : "Play", toggleIntent);
            // Play/pause always goes in the compact view whenever it is shown.
            compact.add(count);
            count++;
        }
        if (useNextAction) {
            builder.addAction(R.drawable.ic_next, "Next", broadcast("androidx.media3.ui.notification.next"));
            if (useNextActionInCompactView) compact.add(count);
            count++;
        }
        // Built even when useStopAction is false, because it also serves as the MediaStyle cancel
        // intent and the delete intent.
        PendingIntent stop = broadcast("androidx.media3.ui.notification.stop");
        if (useStopAction) {
            // Stop is added after the counted actions and never enters the compact view, so it
            // does not shift the indices above.
            builder.addAction(R.drawable.ic_close, "Stop", stop);
        }
        int[] compactIndices = new int[compact.size()];
        for (int i = 0; i < compactIndices.length; i++) compactIndices[i] = compact.get(i);
        androidx.media.app.NotificationCompat.MediaStyle style = new androidx.media.app.NotificationCompat.MediaStyle()
                .setShowActionsInCompactView(compactIndices)
                .setShowCancelButton(useStopAction)
                .setCancelButtonIntent(stop);
        if (mediaSessionToken != null) {
            // Linking the session token lets the system media controls bind this notification to
            // the session.
            style.setMediaSession(MediaSessionCompat.Token.fromToken(mediaSessionToken));
        }
        // The text is asked first: it moves the shared queue position to the player's item.
        CharSequence text = adapter.selectPlayerPosition(p);
        // The title is read after selectPlayerPosition, so it belongs to the item that call has
        // just selected.
        CharSequence title = adapter.getTrackTitle(p);
        // Carries the current notificationTag with the artwork request; the resulting message is
        // checked against this tag in handleMessage.
        j0_2 artworkCallback = new j0_2(notificationTag, (byte) 0);
        artworkCallback.d = this;
        // Artwork delivered by message 2 takes precedence. Otherwise the adapter supplies the icon
        // now, possibly before the image has loaded.
        Bitmap largeIcon = artwork != null ? artwork : adapter.updateArtwork(p, artworkCallback);
        // Ongoing only while playWhenReady is set and the player is buffering or ready. A paused
        // or ended player gives a dismissible notification, and dismissing it fires the stop
        // broadcast through the delete intent.
        boolean ongoing = playing && (state == Player.STATE_BUFFERING || state == Player.STATE_READY);
        builder.setStyle(style)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(title)
                .setContentText(text)
                .setLargeIcon(largeIcon)
                .setContentIntent(adapter.buildLauncherIntent())
                .setDeleteIntent(stop)
                .setOngoing(ongoing)
                .setPriority(priority)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                .setOnlyAlertOnce(true)
                .setShowWhen(false);
        Notification notification = builder.build();
        try {
            // On newer Android versions posting can throw SecurityException without the
            // notification permission; it is logged instead of crashing the player.
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, notification);
        } catch (SecurityException e) {
            Log.e("PlayerNotification", "Notification not permitted", e);
        }
        posted = true;
        // The listener gets the ongoing flag, which tells it whether playback is active.
        listener.onNotificationPosted(NOTIFICATION_ID, notification, ongoing);
    }

    private PendingIntent broadcast(String action) {
        // setPackage keeps the broadcast inside this app, so only its own receivers get the
        // action.
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        // Each action's hashCode is its request code, giving prev, next and stop separate
        // PendingIntents that do not overwrite one another.
        return PendingIntent.getBroadcast(context, action.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
