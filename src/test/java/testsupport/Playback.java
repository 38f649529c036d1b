/*
 * Puts the player's shared static state into a known shape and drives PlayerService by hand. queue
 * resets that state and fills AdConfig's play list from stream file names. service creates one
 * PlayerService per reset, while deliver and send pass intents to its onStartCommand with rising
 * start ids. until moves the looper's clock until a condition holds, choose picks an item from the
 * latest popup, and loginDemo writes a signed-in profile. Call reset or queue at the start of each
 * test: the player, the queue and sticky events are static and otherwise outlive a test.
 */
package testsupport;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import org.robolectric.RuntimeEnvironment;
import app.storage.AppStateHelper;
import backend.LocalBackend;
import config.AdConfig;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import lantevik.landalia.activity.PlayerService;
import model.RadioItem;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The play queue, the player service and its clock as the player jobs' tests need them. */
public final class Playback {
    /**
     * Created lazily by service() and dropped by reset(), so each reset leads to a new instance on
     * next use.
     */
    private static PlayerService service;
    /**
     * Never reset, so start ids keep rising across tests; each call hands out the next one.
     */
    private static int startId;

    private Playback() {}

    /** Resets the shared player state and fills the queue with stations of the local server (url = stream file name). */
    public static void queue(LocalBackend b, String... streams) {
        reset();
        for (String s : streams) {
            // The id is the digits before the first dot, so "radio12.mp3" gives "12". A name with
            // no dot throws StringIndexOutOfBoundsException, and one with no digits gives an empty
            // id.
            String n = s.substring(0, s.indexOf('.')).replaceAll("\\D", "");
            // .wav files are served under /media/ and every other name under /stream/; the image
            // path reuses the id.
            AdConfig.playList.add(new RadioItem(n, "1", "Radio " + n, b.baseUrl + (s.endsWith(".wav") ? "/media/" : "/stream/") + s,
                    b.baseUrl + "/images/radio_" + n + ".png", "4", "10", "1", "Pop & Hits", false, false));
        }
        AdConfig.playlistTag = "test";
        AdConfig.playlistChanged = true;
    }

    public static void reset() {
        // The old player is released before its reference is dropped, so it does not keep running
        // into the next test.
        if (PlayerService.exoPlayer != null) PlayerService.exoPlayer.release();
        PlayerService.exoPlayer = null;
        service = null;
        AdConfig.playList.clear();
        AdConfig.playPosition = 0;
        AdConfig.isPlayed = false;
        AdConfig.isRadio = true;
        AdConfig.isRecording = false;
        AdConfig.playlistChanged = false;
        // Without this, sticky events would reach the next test's subscribers as soon as they
        // register.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    /** The running player service (created on first use, as startService would). */
    public static PlayerService service() {
        // The service is only built and created, never started or bound; deliver and send call
        // onStartCommand themselves.
        if (service == null) service = Robolectric.buildService(PlayerService.class).create().get();
        return service;
    }

    /** Hands the intents the app sent with startService to the player service, as the system would. */
    public static void deliver() {
        Application app = RuntimeEnvironment.getApplication();
        Intent i;
        // Drains every pending startService intent. Intents for other services are taken off the
        // queue and dropped.
        while ((i = Shadows.shadowOf(app).getNextStartedService()) != null) {
            if (PlayerService.class.getName().equals(i.getComponent().getClassName())) service().onStartCommand(i, 0, ++startId);
        }
    }

    /** Sends one action to the service as the app's screens do. */
    public static void send(String action) {
        // The intent carries only the action, with no component or extras.
        service().onStartCommand(new Intent(action), 0, ++startId);
    }

    /** Runs the main looper and its clock until the condition holds (at most ~10 s). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // At most 400 passes. Each moves the looper clock 20 ms (8 s in all) and sleeps 5 ms of
        // real time so background threads can reply.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    public static boolean ready() {
        // Needs a player, playback state 3 and AdConfig.isPlayed equal to Boolean.TRUE; any one
        // missing counts as not ready.
        return PlayerService.exoPlayer != null && PlayerService.exoPlayer.getPlaybackState() == 3 && Boolean.TRUE.equals(AdConfig.isPlayed);
    }

    /** The first view of the given type in the tree under root (depth first), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        // The root is checked before its children. The search is depth first, so the first match
        // in child order wins.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the item with the given id in the popup menu shown last. */
    public static void choose(int itemId) {
        // This is null when no popup has been shown; the cast below expects the list's items to be
        // MenuItems.
        PopupWindow w = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(w.getContentView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId) {
                // The click goes through the list's item-click path with the position and the
                // adapter's id, and no row view.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
                return;
            }
        }
        throw new AssertionError("no such menu item");
    }

    /** Stores the demo account (uid "1") as signed in. */
    public static void loginDemo() {
        Application c = RuntimeEnvironment.getApplication();
        new AppStateHelper(c, 26).saveUserProfile("1", "Demo", "", "demo@example.com", "", "", "", false, "", "Normal");
        // commit writes synchronously, so the flag is stored before the caller goes on.
        c.getSharedPreferences("APPLICATION_ID_app_settings", 0).edit().putBoolean("islogged", true).commit();
    }
}
