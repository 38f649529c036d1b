/*
 * Tests the player controls on MainActivity: playing and skipping a three-station queue, seeking
 * an episode, favourite, rating, report, share, option menu, sleep timer and stream recording.
 * Before each test the host is started and three station files are queued through Playback. open()
 * keeps the activity controller in shown so tearDown can pause and stop it. Player actions go out
 * as service requests that Playback.deliver passes on. Playback.until polls until the player
 * reaches a state. Assertions read the static PlayerService.exoPlayer and AdConfig.playList, which
 * is why Playback.reset runs after every test.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.*;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.SeekBar;
import app.online.malawi.radio1.R;
import backend.LocalBackend;
import config.AdConfig;
import dialog.DialogUtils;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;
import testsupport.Playback;

/** J19-J23, J25-J27: the player screen (entered through MainActivity) and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class NSoftsPlayerActivityTest {
    /**
     * The backend Host.start returns, and its baseUrl builds the URLs the tests expect.
     */
    LocalBackend b;
    /**
     * Null when no screen is open or when a test has already destroyed its own screen.
     */
    ActivityController<MainActivity> shown;

    @Before
    public void setUp() throws Exception {
        b = Host.start();
        Playback.queue(b, "radio1.mp3", "radio2.mp3", "radio3.mp3");
    }

    @After
    public void tearDown() {
        // Screens a test destroyed itself have set shown to null, so they are not paused or
        // stopped twice.
        if (shown != null) shown.pause().stop(); // off the EventBus: later tests' player events must not reach this screen
        Playback.reset();
    }

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE, and this is the settings file the player reads its timer
        // and screen choice from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION_ID_app_settings", 0);
    }

    MainActivity open() throws Exception {
        shown = Robolectric.buildActivity(MainActivity.class).setup();
        // The 300 ms idle lets the config load and first layout finish before the controls are
        // used.
        Host.idleFor(300);
        return shown.get();
    }

    static void play(MainActivity a) throws Exception {
        a.minPlayButton.performClick();
        // The play request reaches the service only when delivered, and until then waits for the
        // player to be ready before the UI idle updates the labels.
        Playback.deliver();
        Playback.until(Playback::ready);
        Host.idleFor(300);
    }

    @Test
    public void playerScreenPlaysSkipsAndPausesStations() throws Exception {
        prefs().edit().putInt("playing_screen_id", 2).commit(); // screen 3: blurred artwork
        MainActivity a = open();
        play(a);
        assertEquals("Radio 1", a.musicTitleText.getText().toString());
        // The counter shows the position in the queue over its size, so the first of three
        // stations reads 1/3.
        assertEquals("1/3", a.musicSongCountText.getText().toString());
        ImageView bg = a.findViewById(R.id.iv_bg_player_blur);
        assertNotNull(((GradientDrawable) bg.getDrawable()).getColors()); // artwork palette, http artwork
        a.musicNextButton.performClick();
        Playback.deliver();
        // Skipping is asynchronous, so the test waits for media item index 1 and readiness before
        // reading the labels.
        Playback.until(() -> PlayerService.exoPlayer.getCurrentMediaItemIndex() == 1 && Playback.ready());
        Host.idleFor(200);
        assertEquals("Radio 2", a.musicTitleText.getText().toString());
        assertEquals("2/3", a.musicSongCountText.getText().toString());
        // Pressed while playing, the button pauses, which leaves playWhenReady false.
        a.musicPlayPauseButton.performClick();
        Playback.deliver();
        Host.idleFor(200);
        assertFalse(PlayerService.exoPlayer.getPlayWhenReady());
    }

    @Test
    public void episodeSeekBarSeeksByItsDuration() throws Exception {
        Playback.queue(b, "episode1.wav");
        // Queuing a single episode and clearing isRadio switch the player to the seekable episode
        // mode that shows the seek bar.
        AdConfig.isRadio = false;
        MainActivity a = open();
        a.minPlayButton.performClick();
        Playback.deliver();
        Playback.until(() -> Boolean.TRUE.equals(AdConfig.isPlayed)); // the test clock plays a short file through at once
        assertEquals(6000, PlayerService.getDuration()); // the episode's duration
        assertEquals(View.VISIBLE, a.mediaSeekBarView.getVisibility());
        a.musicSeekBar.setProgress(50);
        // setProgress alone does not seek, so the stop-tracking callback is called directly, and
        // progress 50 lands at 3000 of 6000 ms, half the duration.
        Shadows.shadowOf(a.musicSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(a.musicSeekBar);
        Playback.deliver();
        assertEquals(3000, PlayerService.exoPlayer.getCurrentPosition()); // taken at once, before it plays on
        // updateSeekProgress maps the 3000 ms position back onto the bar and gives 50 again.
        a.updateSeekProgress();
        assertEquals(50, a.musicSeekBar.getProgress());
    }

    @Test
    public void heartAddsAndRemovesFavourite() throws Exception {
        MainActivity a = open();
        a.favButton.performClick(); // signed out: the sign-in screen opens and nothing is sent
        Host.idleFor(500);
        assertEquals(SignInActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertNull(ShadowToast.getTextOfLatestToast());
        // Once signed in, the same button toggles the favourite, and the flag on the first
        // playlist entry follows each toast.
        Playback.loginDemo();
        a.favButton.performClick();
        Host.idleFor(500);
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        assertTrue(AdConfig.playList.get(0).isFavourite);
        a.favButton.performClick();
        Host.idleFor(500);
        assertEquals("Removed from Favourite", ShadowToast.getTextOfLatestToast());
        assertFalse(AdConfig.playList.get(0).isFavourite);
    }

    @Test
    public void ratingDialogPostsStarsAndComment() throws Exception {
        // Signed in before opening, so the rate button shows the rating dialog.
        Playback.loginDemo();
        MainActivity a = open();
        a.rateButton.performClick();
        Host.idleFor(300);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Playback.find returns a view of the given class inside the dialog, here the stars and
        // the comment box.
        Playback.find(d.getWindow().getDecorView(), RatingBar.class).setRating(5);
        Playback.find(d.getWindow().getDecorView(), EditText.class).setText("Great");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idleFor(500);
        assertEquals("Thank you for your rating", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
        assertEquals("5", AdConfig.playList.get(0).userRating);
        assertEquals("Great", AdConfig.playList.get(0).userMessage);
        // After posting, the player's bar shows the station's average rating, compared as a whole
        // number.
        assertEquals(Integer.parseInt(AdConfig.playList.get(0).averageRating), (int) a.musicRatingBar.getRating());
    }

    @Test
    public void reportDialogNeedsAMessageAndSendsIt() throws Exception {
        MainActivity a = open();
        a.bugButton.performClick();
        ShadowLooper.idleMainLooper(); // shown: its show listener sets the send button's check
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        EditText message = Playback.find(d.getWindow().getDecorView(), EditText.class);
        // With an empty message the send button sets an error on the field and leaves the dialog
        // open.
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertNotNull(message.getError());
        assertTrue(d.isShowing());
        message.setText("Stream is silent");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idleFor(500);
        assertEquals("Thank you, your report has been sent", ShadowToast.getTextOfLatestToast());
        assertFalse(d.isShowing());
    }

    @Test
    public void shareSendsStationAndStoreLink() throws Exception {
        MainActivity a = open();
        a.shareButton.performClick();
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, i.getAction());
        // The share text joins the station name, a second line and the store link for this
        // package.
        assertEquals("Radio 1\n\nPop & Hits\nhttps://play.google.com/store/apps/details?id=app.online.malawi.radio1",
                i.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void optionMenuOpensDriveModeAndDescription() throws Exception {
        MainActivity a = open();
        a.optionButton.performClick();
        // Playback.choose selects the popup item by id, as a tap would.
        Playback.choose(R.id.popup_drive_mode);
        assertEquals(DriveModeActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.optionButton.performClick();
        Playback.choose(R.id.popup_description);
        Intent web = Shadows.shadowOf(a).getNextStartedActivity();
        // The description page URL is built from the backend's base URL and the current station's
        // id, 1.
        assertEquals(b.baseUrl + "/radio_description.php?radio_id=1", web.getStringExtra("web_url"));
        assertEquals("Radio 1", web.getStringExtra("page_title"));
    }

    @Test
    public void sleepTimerStopsPlaybackWhenItEnds() throws Exception {
        MainActivity a = open();
        play(a);
        a.timerButton.performClick();
        ((NumberPicker) DialogUtils.dialog.findViewById(R.id.minute_picker)).setValue(1);
        // A one-minute timer is set, and the stored isTimerOn flag shows it started at once.
        DialogUtils.dialog.findViewById(R.id.tv_start_timer).performClick();
        assertTrue(prefs().getBoolean("isTimerOn", false));
        assertEquals(View.VISIBLE, a.timerText.getVisibility());
        Playback.deliver();
        shown.pause().stop().destroy(); // the screen's countdown ends with it; the service's timer goes on
        shown = null;
        // 61 seconds run one second past the one-minute timer.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, a.timerText.getVisibility()); // no tick reached the destroyed screen
        // A null player means the service's timer stopped and released playback with no screen
        // open.
        assertNull(PlayerService.exoPlayer);
        assertFalse(prefs().getBoolean("isTimerOn", true));
    }

    @Test
    public void expiredTimerIsClearedAtStartAndAStoppedTimerNeverFires() throws Exception {
        // A timer that ran out five seconds before the screen opened must be cleared at start-up.
        prefs().edit().putBoolean("isTimerOn", true).putLong("sleepTime", System.currentTimeMillis() - 5000).commit();
        MainActivity a = open();
        assertFalse(prefs().getBoolean("isTimerOn", true));
        assertEquals(View.GONE, a.timerText.getVisibility());

        play(a);
        a.timerButton.performClick();
        ((NumberPicker) DialogUtils.dialog.findViewById(R.id.minute_picker)).setValue(1);
        DialogUtils.dialog.findViewById(R.id.tv_start_timer).performClick();
        Playback.deliver(); // ACTION_START_TIMER
        a.timerButton.performClick(); // running timer: the stop dialog
        DialogUtils.dialog.findViewById(R.id.tv_stop_timer).performClick();
        assertEquals("Sleep timer stopped", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs().getBoolean("isTimerOn", true));
        Playback.deliver(); // ACTION_STOP_TIMER
        // Two seconds let the screen's countdown notice the stopped timer and hide its text.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.GONE, a.timerText.getVisibility()); // the countdown ended with the timer
        // Together with the two seconds before, this passes the minute the stopped timer had, and
        // the player still exists.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        assertNotNull(PlayerService.exoPlayer);
    }

    @Test
    public void recordingOfAStreamThatEndsIsSavedAndScanned() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MainActivity a = open();
        play(a);
        String url = b.baseUrl + "/stream/seg0.mp3"; // a stream of a fixed length
        AdConfig.playList.get(0).streamUrl = url;
        a.microphoneButton.performClick();
        // Recording stops by itself when the fixed-length stream ends, so the test waits for
        // isRecording to clear.
        Playback.until(() -> !AdConfig.isRecording);
        Host.idleFor(200);
        Intent scan = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).reduce((x, y) -> y).get();
        File f = new File(scan.getData().getPath());
        assertTrue(f.getName().matches("Radio-1-Recording-\\d{4}\\.mp3"));
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            // Equal lengths show the saved file holds every byte the stream served.
            assertEquals(in.readAllBytes().length, f.length());
        }
        // Deleting the file keeps it out of the one-file count in the live-recording test if both
        // save to the same folder.
        assertTrue(f.delete());
    }

    @Test
    public void microphoneRecordsLiveStreamToMp3() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MainActivity a = open();
        a.microphoneButton.performClick();
        // Recording needs a station playing first, so this tap only shows a toast.
        assertEquals("Start a radio station first", ShadowToast.getTextOfLatestToast());
        play(a);
        a.microphoneButton.performClick();
        assertEquals("Recording started", ShadowToast.getTextOfLatestToast());
        File dir = new File(Environment.getExternalStorageDirectory(), "Download/Radio Malawi");
        // Waits for exactly one file of more than 4000 bytes, so a file left over from another
        // test in this folder would break the wait.
        Playback.until(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 4000);
        a.microphoneButton.performClick();
        assertEquals("Recording saved", ShadowToast.getTextOfLatestToast());
        assertFalse(AdConfig.isRecording);
        assertTrue(dir.listFiles()[0].getName().matches("Radio-1-Recording-(2\\d{3}|30\\d{2})\\.mp3"));
    }
}
