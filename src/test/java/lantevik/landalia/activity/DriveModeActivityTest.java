/*
 * Tests the drive-mode screen's controls against the real player service on a queue served by the
 * local server. Clicks go through tap(), which hands work on to Playback.deliver, and the screen
 * updates its title, play icon, artwork and favourite icon from the player's events. A second
 * screen opened later must pick up the last station and play state. The other test covers the
 * keep-screen-on and snow preferences, the empty queue, a signed-out user, a back press that does
 * nothing, and the swipe that leaves the screen. The controller kept in screen is torn down after
 * each test.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import app.online.malawi.radio1.R;
import backend.LocalBackend;
import com.lantevik.swipebutton.SwipeButton;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;
import testsupport.Playback;

/** J30: drive mode's big controls drive the player service and follow its events. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the artwork blur and palette read pixels
public class DriveModeActivityTest {
    /**
     * The local server, needed to build the playback queue from its files.
     */
    LocalBackend b;
    /**
     * Kept so tearDown can pause, stop and destroy the screen opened by open().
     */
    ActivityController<DriveModeActivity> screen;

    @Before
    public void setUp() throws Exception {
        b = Host.start();
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy(); // leaves the event bus
        Playback.reset();
    }

    static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("APPLICATION_ID_app_settings", 0);
    }

    DriveModeActivity open() throws Exception {
        // The controller is stored before get() so tearDown can reach it; both tests call open(),
        // so it is set when tearDown runs.
        DriveModeActivity a = (screen = Robolectric.buildActivity(DriveModeActivity.class).setup()).get();
        Host.idleFor(100);
        return a;
    }

    static void tap(View v) throws Exception {
        v.performClick();
        // Playback.deliver is called after every click so that the effect of the click has been
        // processed before the test goes on.
        Playback.deliver();
    }

    @Test
    public void bigControlsPlaySkipPauseAndFavourite() throws Exception {
        Playback.queue(b, "radio1.mp3", "radio2.mp3", "radio3.mp3");
        Playback.loginDemo();
        // With switch_color_drive on, the screen tints itself from the artwork's palette, which
        // the tint check below depends on.
        prefs().edit().putBoolean("switch_color_drive", true).commit();
        DriveModeActivity a = open();
        tap(a.playButton);
        Playback.until(Playback::ready);
        Host.idleFor(200);
        // The first queued file is shown as "Radio 1" once the player is ready.
        assertEquals("Radio 1", a.titleView.getText().toString());
        assertEquals(R.drawable.ic_pause, Shadows.shadowOf(a.playButton.getDrawable()).getCreatedFromResId());
        Playback.until(() -> a.driveModeImage.getDrawable() != null); // blurred artwork
        Playback.until(() -> a.findViewById(R.id.view_1).getBackgroundTintList() != null); // artwork palette tint

        tap(a.nextButton);
        // The wait is on both the item index reaching 1 and the player being ready, because the
        // title follows only after both.
        Playback.until(() -> PlayerService.exoPlayer.getCurrentMediaItemIndex() == 1 && Playback.ready());
        Host.idleFor(200);
        assertEquals("Radio 2", a.titleView.getText().toString());

        tap(a.playButton); // pause
        Host.idleFor(100);
        assertFalse(PlayerService.exoPlayer.getPlayWhenReady());
        assertEquals(R.drawable.ic_play, Shadows.shadowOf(a.playButton.getDrawable()).getCreatedFromResId());
        // A drive screen opened now catches up with the last station and play state.
        DriveModeActivity later = Robolectric.buildActivity(DriveModeActivity.class).setup().get();
        assertEquals("Radio 2", later.titleView.getText().toString());
        assertEquals(R.drawable.ic_play, Shadows.shadowOf(later.playButton.getDrawable()).getCreatedFromResId());

        a.favButton.performClick();
        Host.idleFor(500);
        assertEquals("Added to Favourite", ShadowToast.getTextOfLatestToast());
        // Index 1 is the station now playing, so the favourite flag is set on that queue entry.
        assertTrue(config.AdConfig.playList.get(1).isFavourite);
        assertEquals(R.drawable.ic_heart_fill, Shadows.shadowOf(a.favButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void screenPrefsEmptyQueueSignedOutBackAndSwipe() throws Exception {
        prefs().edit().putBoolean("drive_screen", true).putBoolean("drive_snow_fall", true).commit();
        DriveModeActivity a = open();
        // The keep-screen-on bit is checked within the window flags because the drive_screen
        // preference was set before opening.
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(View.VISIBLE, a.findViewById(R.id.drive_snow_fall).getVisibility());

        a.playButton.performClick(); // nothing queued
        assertEquals("No radio selected", ShadowToast.getTextOfLatestToast());
        // No service is started when nothing is queued.
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        a.favButton.performClick(); // signed out: sign-in opens
        assertEquals(SignInActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.getOnBackPressedDispatcher().onBackPressed(); // back is disabled while driving
        assertFalse(a.isFinishing());
        SwipeButton swipe = a.findViewById(R.id.swipe_btn);
        // The swipe button gets a 600 px wide layout so that moving from x 10 to x 590 covers
        // almost its whole width.
        swipe.layout(0, 0, 600, 100);
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 50, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 590, 50, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 590, 50, 0));
        // Only the completed swipe finishes the screen, in contrast to the back press above.
        assertTrue(a.isFinishing());
    }
}
