/*
 * Exercises PlayerService through testsupport.Playback, which queues backend stations into
 * AdConfig.playList, sends action intents and delivers player events. The tests cover the
 * notification's previous, play/pause, next and stop buttons and the becoming-noisy broadcast.
 * They also check that playlist files resolve to their stream URLs and that premium stations need
 * a subscription or a reward-ad credit. The last test checks that a wake lock is held during
 * playback and that pausing or a load failure ends recording. The player and AdConfig are static
 * and shared, so tearDown resets playback after each test.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.*;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import backend.LocalBackend;
import config.AdConfig;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;
import testsupport.Playback;

/** J18: the streaming service, its notification controls and the rules it plays by. */
@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {
    /**
     * Local backend returned by Host.start; its baseUrl is the prefix of every expected stream
     * URI.
     */
    LocalBackend b;
    Application app;

    @Before
    public void setUp() throws Exception {
        b = Host.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Resets the static player and playlist so they don't carry into the next test.
        Playback.reset();
    }

    /**
     * Reads the notification posted with id 1 from Robolectric's shadow NotificationManager. Its
     * actions run previous, play/pause, next, stop, as the tap comments show.
     */
    Notification notification() {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(nm).getNotification(1);
    }

    /**
     * Fires one notification button's PendingIntent and runs the main looper 100 ms so the service
     * handles it. It then has Playback deliver player events so the state is current before
     * asserting.
     */
    void tap(int action) throws Exception {
        notification().actions[action].actionIntent.send();
        Host.idleFor(100);
        Playback.deliver();
    }

    /**
     * Same preferences file and mode in which the service reads isSubscribed and reward_ad_credit,
     * as the premium test's results show.
     */
    SharedPreferences prefs() {
        return app.getSharedPreferences("APPLICATION_ID_app_settings", 0);
    }

    @Test
    public void playsStreamAndFollowsNotificationAndNoisyAudio() throws Exception {
        Playback.queue(b, "radio1.mp3", "radio2.mp3", "radio3.mp3");
        Playback.send("action.ACTION_PLAY");
        // Blocks until the player is ready, so isPlaying holds on the next line.
        Playback.until(Playback::ready);
        assertTrue(PlayerService.exoPlayer.isPlaying());
        // Lets the notification update with the first station's title.
        Host.idleFor(300);
        assertEquals("Radio 1", notification().extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(Shadows.shadowOf(Playback.service()).getLastForegroundNotification());

        tap(1); // pause
        assertFalse(PlayerService.exoPlayer.getPlayWhenReady());
        tap(1); // play
        assertTrue(PlayerService.exoPlayer.getPlayWhenReady());
        tap(2); // next
        Playback.until(() -> PlayerService.exoPlayer.getCurrentMediaItemIndex() == 1 && PlayerService.exoPlayer.isPlaying());
        Host.idleFor(200);
        // AdConfig.playPosition follows the player's media item index after next and previous.
        assertEquals(1, AdConfig.playPosition);
        assertEquals("Radio 2", notification().extras.getString(Notification.EXTRA_TITLE));
        tap(0); // previous
        Playback.until(() -> PlayerService.exoPlayer.getCurrentMediaItemIndex() == 0 && PlayerService.exoPlayer.isPlaying());
        assertEquals(0, AdConfig.playPosition);

        // The unplug broadcast only pauses playback: exoPlayer is still non-null afterwards and
        // plays again once stop is tapped.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        Host.idleFor(100);
        assertFalse(PlayerService.exoPlayer.getPlayWhenReady());

        // Stop releases the player (the static exoPlayer becomes null), stops the service itself
        // and clears AdConfig.isPlayed.
        tap(3); // stop
        assertNull(PlayerService.exoPlayer);
        assertTrue(Shadows.shadowOf(Playback.service()).isStoppedBySelf());
        assertFalse(AdConfig.isPlayed);
    }

    @Test
    public void playlistUrlsResolveToTheirStreamAndHlsStaysHls() throws Exception {
        // Mixed formats: the .m3u and .pls entries must be replaced by the mp3 stream they point
        // to, while the .m3u8 and plain mp3 keep their own URLs.
        Playback.queue(b, "radio3.m3u", "radio7.pls", "radio11.m3u8", "radio1.mp3");
        Playback.send("action.ACTION_PLAY");
        String[] expected = {"/stream/radio3.mp3", "/stream/radio7.mp3", "/stream/radio11.m3u8", "/stream/radio1.mp3"};
        // Checked right after the play action, without waiting for the player to become ready.
        assertEquals(4, PlayerService.exoPlayer.getMediaItemCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(b.baseUrl + expected[i], PlayerService.exoPlayer.getMediaItemAt(i).localConfiguration.uri.toString());
        }
    }

    @Test
    public void premiumStationNeedsSubscriptionOrCredit() throws Exception {
        Playback.queue(b, "radio1.mp3", "radio4.mp3", "radio5.mp3", "radio6.mp3");
        // Marks index 1 premium after queueing; it is the station the next and previous steps
        // below try to reach.
        AdConfig.playList.get(1).isPremium = true;
        Playback.service();
        prefs().edit().putBoolean("isSubscribed", false).putInt("reward_ad_credit", 0).commit();
        // From position 0, with neither a subscription nor credit, next skips premium index 1 and
        // lands on 2.
        Playback.send("action.ACTION_NEXT");
        assertEquals(2, AdConfig.playPosition); // no credit: passed over

        // Sets the position back by hand so the next action again starts from 0.
        AdConfig.playPosition = 0;
        prefs().edit().putInt("reward_ad_credit", 1).commit();
        Playback.send("action.ACTION_NEXT");
        assertEquals(1, AdConfig.playPosition);
        assertEquals(0, prefs().getInt("reward_ad_credit", -1)); // one credit spent

        AdConfig.playPosition = 2;
        prefs().edit().putBoolean("isSubscribed", true).commit();
        // From 2, previous reaches premium index 1 for a subscriber, and the player itself moves
        // to that item.
        Playback.send("action.ACTION_PREVIOUS");
        assertEquals(1, AdConfig.playPosition);
        assertEquals(0, prefs().getInt("reward_ad_credit", -1)); // subscribers spend nothing
        assertEquals(1, PlayerService.exoPlayer.getCurrentMediaItemIndex());

        // Every station is premium and there is no subscription or credit, so next finds nothing
        // playable and the position stays where the player already is.
        for (model.RadioItem r : AdConfig.playList) r.isPremium = true; // nothing free, no credit
        prefs().edit().putBoolean("isSubscribed", false).commit();
        Playback.send("action.ACTION_NEXT");
        assertEquals(1, AdConfig.playPosition); // stays on the player's own station
    }

    @Test
    public void playbackHoldsWakeLockAndPauseOrFailureStopsRecording() throws Exception {
        Playback.queue(b, "radio1.mp3", "radio2.mp3");
        Playback.send("action.ACTION_PLAY");
        Playback.until(Playback::ready);
        // Waits until the service holds its wake lock before advancing the shadow clock past a
        // minute.
        Playback.until(() -> Playback.service().wakeLock.isHeld());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertTrue(Playback.service().wakeLock.isHeld()); // still held after a minute of playback
        // Fakes an active recording with empty in-memory streams, so the toggle (a pause) can be
        // seen to end it.
        AdConfig.isRecording = true;
        AdConfig.recordingStream = new ByteArrayInputStream(new byte[0]);
        AdConfig.recordingOutput = new ByteArrayOutputStream();
        Playback.send("action.ACTION_TOGGLE");
        assertFalse(AdConfig.isRecording);

        // Starts from a clean player; the added station points at a path the backend doesn't
        // serve, hence the bad HTTP status asserted below.
        Playback.reset();
        AdConfig.playList.add(new model.RadioItem("9", "1", "Gone", b.baseUrl + "/missing/radio9.mp3", "", "4", "1", "1", "x", false, false));
        // Set together with the added entry so the next play action works on the changed list.
        AdConfig.playlistChanged = true;
        Playback.send("action.ACTION_PLAY");
        // Recording is switched on after play is sent, so it must be the load failure that turns
        // it off.
        AdConfig.isRecording = true;
        Playback.until(() -> PlayerService.exoPlayer.getPlayerError() != null);
        Host.idleFor(100);
        assertFalse(AdConfig.isRecording);
        // The player error appears as a toast with its error code name, and play-when-ready is
        // cleared.
        assertEquals("Failed : ERROR_CODE_IO_BAD_HTTP_STATUS", ShadowToast.getTextOfLatestToast());
        assertFalse(PlayerService.exoPlayer.getPlayWhenReady());
    }
}
