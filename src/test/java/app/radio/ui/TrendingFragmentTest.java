/*
 * Robolectric tests drive MainActivity's trending screen against a local backend started by Host.
 * They check three things: stations are ranked by view count, a tap fills the shared AdConfig
 * playlist and starts the player service, and a server failure shows an error row whose retry
 * reloads the list. AdConfig is static and shared, so the playlist, its tag, the ads flag, the API
 * URL and sticky EventBus events are reset around every test.
 */
package app.radio.ui;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import backend.LocalBackend;
import config.AdConfig;
import lantevik.landalia.activity.MainActivity;
import model.RadioItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import testsupport.Host;
import static testsupport.Waits.until;
import testsupport.ListViews;

@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {
    /**
     * Kept so tearDown can point AppUtils.apiUrl back at this backend after a test swapped it for
     * an unreachable address.
     */
    LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.start();
        AdConfig.playList.clear();
        AdConfig.playlistTag = "";
    }

    @After
    public void tearDown() {
        AppUtils.apiUrl = backend.apiUrl();
        AdConfig.adsEnabled = false;
        AdConfig.playList.clear();
        // Sticky EventBus events outlive the activity, so they are cleared to stop one test's
        // posted state from reaching the next test.
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Opens the trending screen and returns it once loading has ended. It first waits until
     * AdConfig.adsEnabled is set and true, so the toggle is clicked only after that flag has been
     * loaded. It then waits until the progress bar is no longer visible, which covers both a
     * filled list and an error row.
     */
    static TrendingFragment open(MainActivity a) throws Exception {
        until(() -> AdConfig.adsEnabled != null && AdConfig.adsEnabled);
        a.toggleTrending.performClick();
        Host.idleFor(100);
        // The fragment is looked up by the trending string resource, which is its tag.
        TrendingFragment f = (TrendingFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.trending));
        until(() -> f.progressBar.getVisibility() != View.VISIBLE);
        return f;
    }

    /** The top 15 by views, ranked; a tap queues the list and starts the player. */
    @Test
    public void trendingToggleListsRankedTopAndTapPlays() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TrendingFragment f = open(a);
        assertEquals(15, f.items.size());
        // Checks that views never increase from one row to the next; views is a string, so each
        // value is parsed as an int before comparing.
        for (int i = 1; i < f.items.size(); i++) {
            assertTrue(Integer.parseInt(((RadioItem) f.items.get(i - 1)).views) >= Integer.parseInt(((RadioItem) f.items.get(i)).views));
        }
        // Row index 2 is the third station, so its rank label reads "3": the label is one-based
        // while adapter positions are zero-based.
        View row = ListViews.row(f.recyclerView, 2);
        TextView rank = row.findViewById(R.id.tv_number);
        assertEquals(View.VISIBLE, rank.getVisibility());
        assertEquals("3", rank.getText().toString());
        // Clears earlier recorded service starts so getNextStartedService returns the one this tap
        // starts.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        row.findViewById(R.id.rl_radio_list).performClick();
        Host.idleFor(100);
        assertEquals("FragmentTrending", AdConfig.playlistTag);
        assertEquals(15, AdConfig.playList.size());
        // playPosition is the zero-based index of the tapped row, 2, matching the rank label "3".
        assertEquals(2, AdConfig.playPosition);
        assertEquals("action.ACTION_PLAY", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
    }

    /** No answer from the server: the error row; its retry loads the list. */
    @Test
    public void serverDownShowsErrorAndRetryLoads() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> AdConfig.adsEnabled != null && AdConfig.adsEnabled);
        // Swapped after the ads flag is loaded but before the screen opens, so only the trending
        // request goes to the address where no server answers.
        AppUtils.apiUrl = "http://127.0.0.1:9/api.php";
        TrendingFragment f = open(a);
        assertEquals(View.VISIBLE, f.emptyContainer.getVisibility());
        assertEquals(a.getString(R.string.err_server_not_connected),
                ((TextView) f.emptyContainer.findViewById(R.id.tv_empty_msg)).getText().toString());
        // The real backend is restored before the retry click, so the retry request succeeds and
        // fills all 15 rows.
        AppUtils.apiUrl = backend.apiUrl();
        f.emptyContainer.findViewById(R.id.ll_empty_try).performClick();
        until(() -> f.items.size() == 15);
        assertEquals(View.VISIBLE, f.recyclerView.getVisibility());
    }
}
