/*
 * Tests the recently played list, which is built from ids stored in RecentDatabase and fetched
 * from the backend. played() writes ids before or during a test. open() waits for ads, presses the
 * recently toggle and waits until the load has ended. The first test checks order, paging and a
 * tap that queues the list and plays. The second checks the no-data row, the error row when no
 * server answers, and a retry that loads. setUp empties the static queue; tearDown restores the
 * API address, switches ads off and drops sticky events.
 */
package app.radio.ui;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import backend.LocalBackend;
import config.AdConfig;
import data.RecentDatabase;
import lantevik.landalia.activity.MainActivity;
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
public class RecentlyFragmentTest {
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
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    static void played(String... ids) {
        // Each call opens its own database, adds the ids in the order given and closes it, so the
        // fragment's later read sees them.
        RecentDatabase db = new RecentDatabase(RuntimeEnvironment.getApplication());
        for (String id : ids) {
            db.addRecent(id);
        }
        db.close();
    }

    static RecentlyFragment open(MainActivity a) throws Exception {
        until(() -> AdConfig.adsEnabled != null && AdConfig.adsEnabled);
        a.toggleRecently.performClick();
        Host.idleFor(100);
        RecentlyFragment f = (RecentlyFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.recently));
        until(() -> !f.isLoading);
        return f;
    }

    /** Played stations, last played first (unknown ids skipped), 10 a page; a tap queues the list and plays. */
    @Test
    public void recentlyListsPlayedStationsNewestFirstPagesAndPlays() throws Exception {
        // "3" is played twice; its last play counts, so it leads the list ahead of "11". "999"
        // gives no row, which leaves 11 stations: 10 on the first page and "1" alone on the
        // second.
        played("1", "2", "3", "4", "5", "6", "999", "7", "8", "9", "10", "11", "3");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecentlyFragment f = open(a);
        assertEquals(10, f.items.size());
        String[] first = {"3", "11", "10", "9", "8", "7", "6", "5", "4", "2"};
        for (int i = 0; i < first.length; i++) {
            assertEquals(first[i], f.items.get(i).id);
        }
        assertFalse(f.reachedEnd);
        ListViews.scrollDown(f.recyclerView);
        until(() -> !f.isLoading);
        // The second page brings the one remaining station, "1", and marks the end.
        assertEquals(11, f.items.size());
        assertEquals("1", f.items.get(10).id);
        assertTrue(f.reachedEnd);

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        ListViews.row(f.recyclerView, 1).findViewById(R.id.rl_radio_list).performClick();
        Host.idleFor(100);
        assertEquals(RecentlyFragment.QUEUE_TAG, AdConfig.playlistTag);
        assertEquals(11, AdConfig.playList.size());
        // Row 1 holds "11", and the queue position points at that same station among all 11.
        assertEquals("11", AdConfig.playList.get(AdConfig.playPosition).id);
        // The service is started with the play action string.
        assertEquals("action.ACTION_PLAY", Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getAction());
    }

    /** Nothing played: the no-data row. Played but no answer from the server: the error row; retry loads. */
    @Test
    public void emptyAndServerDownShowTheirRows() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecentlyFragment f = open(a);
        TextView message = f.emptyContainer.findViewById(R.id.tv_empty_msg);
        assertEquals(View.VISIBLE, f.emptyContainer.getVisibility());
        assertEquals(a.getString(R.string.err_no_data_found), message.getText().toString());

        // One id is stored and loads go to an address that gives no answer, so the retry now fails
        // with the server error instead of finding no data.
        played("5");
        AppUtils.apiUrl = "http://127.0.0.1:9/api.php";
        f.emptyContainer.findViewById(R.id.ll_empty_try).performClick();
        // The fragment clears recentStations when the request fails; the wait for that and then
        // for isLoading to drop makes sure the message is read after the failure.
        until(() -> f.recentStations == null);
        until(() -> !f.isLoading);
        message = f.emptyContainer.findViewById(R.id.tv_empty_msg);
        assertEquals(a.getString(R.string.err_server_not_connected), message.getText().toString());

        // With the host address back, the retry loads the single stored station "5" and shows the
        // list.
        AppUtils.apiUrl = backend.apiUrl();
        f.emptyContainer.findViewById(R.id.ll_empty_try).performClick();
        until(() -> f.items.size() == 1);
        assertEquals("5", f.items.get(0).id);
        assertEquals(View.VISIBLE, f.recyclerView.getVisibility());
    }
}
