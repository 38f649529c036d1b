/*
 * Tests the latest-stations list against the host backend. open() waits for ads, presses the
 * latest toggle and waits for the progress bar to go; ItemClickListenerTest reuses it. The first
 * test starts with an episode playing in the player, then taps a station. That tap replaces the
 * queue, the player shows radio controls and "2/10", and scrolling fetches pages until an empty
 * one ends the list. The second test shows the err_server_not_connected row when no server
 * answers, then loads after retry.
 */
package app.radio.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import backend.LocalBackend;
import config.AdConfig;
import lantevik.landalia.activity.MainActivity;
import lantevik.landalia.activity.PlayerService;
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
import testsupport.Playback;

@RunWith(RobolectricTestRunner.class)
public class LatestFragmentTest {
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
        Playback.reset();
    }

    /**
     * Returns the fragment only once its progress bar is hidden, whether the load ended in rows or
     * in the error row.
     */
    public static LatestFragment open(MainActivity a) throws Exception {
        until(() -> AdConfig.adsEnabled != null && AdConfig.adsEnabled);
        a.toggleLatest.performClick();
        Host.idleFor(100);
        LatestFragment f = (LatestFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.latest));
        until(() -> f.progressBar.getVisibility() != View.VISIBLE);
        return f;
    }

    /**
     * Newest first, a tap queues the list and plays the station in the player that held an episode
     * of a one-item queue; scrolling pages on until an empty page.
     */
    @Test
    public void latestToggleListsPlaysAndPagesToTheEnd() throws Exception {
        // Playback begins with a one-item queue holding an episode, so the tap below has to
        // replace it with the station list.
        Playback.queue(backend, "episode1.wav");
        AdConfig.isRadio = false; // as the podcast path sets it
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.minPlayButton.performClick();
        Playback.deliver();
        until(() -> a.songViewPager.getAdapter() != null);
        LatestFragment f = open(a);
        assertEquals(10, f.items.size());
        assertEquals("25", f.items.get(0).id);
        View row = ListViews.row(f.recyclerView, 1);
        assertEquals(f.items.get(1).title, ((TextView) row.findViewById(R.id.tv_radio_list_name)).getText().toString());
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        row.findViewById(R.id.rl_radio_list).performClick();
        Host.idleFor(100);
        assertEquals(LatestFragment.QUEUE_TAG, AdConfig.playlistTag);
        assertEquals(1, AdConfig.playPosition);
        // peek leaves the start recorded, so the Playback.deliver call below can still see it.
        Intent play = Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals(PlayerService.class.getName(), play.getComponent().getClassName());
        Playback.deliver();
        Playback.until(Playback::ready);
        Host.idleFor(200);
        // Position 1 of 10 items is shown as "2/10", a one-based count.
        assertEquals("2/10", a.musicSongCountText.getText().toString());
        assertEquals(f.items.get(1).title, a.musicTitleText.getText().toString());
        // The seek bar stays invisible because a station has no length to seek through.
        assertEquals(View.VISIBLE, a.musicRatingBar.getVisibility()); // radio controls again
        assertEquals(View.INVISIBLE, a.mediaSeekBarView.getVisibility());

        // Three scrolls load pages 2, 3 and 4: page 2 brings the list to 20, page 3 adds 5 more
        // for 25, and page 4 is empty, so the size stays 25 and the end is marked.
        int[] sizes = {20, 25, 25};
        for (int size : sizes) {
            ListViews.scrollDown(f.recyclerView);
            until(() -> !f.isLoading);
            assertEquals(size, f.items.size());
            // the queue of this list grows with it
            assertEquals(size, AdConfig.playList.size());
        }
        assertTrue(f.reachedEnd);
        assertEquals(4, f.page);
        // past the end nothing more is asked
        ListViews.scrollDown(f.recyclerView);
        Host.idleFor(300);
        assertFalse(f.isLoading);
        assertEquals(4, f.page);
        assertEquals(View.VISIBLE, f.recyclerView.getVisibility());
        assertEquals(View.GONE, f.emptyContainer.getVisibility());
    }

    /** No answer from the server: the error row; its retry loads the list. */
    @Test
    public void serverDownShowsErrorAndRetryLoads() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> AdConfig.adsEnabled != null && AdConfig.adsEnabled);
        // Loads now go to an address that gives no answer, so the list's first request fails.
        AppUtils.apiUrl = "http://127.0.0.1:9/api.php";
        LatestFragment f = open(a);
        assertEquals(View.VISIBLE, f.emptyContainer.getVisibility());
        // This list reports err_server_not_connected, a different message from the err_server
        // shown by the grids and HomeFragment.
        assertEquals(a.getString(R.string.err_server_not_connected),
                ((TextView) f.emptyContainer.findViewById(R.id.tv_empty_msg)).getText().toString());
        AppUtils.apiUrl = backend.apiUrl();
        f.emptyContainer.findViewById(R.id.ll_empty_try).performClick();
        until(() -> f.items.size() == 10);
        assertEquals(View.VISIBLE, f.recyclerView.getVisibility());
    }
}
