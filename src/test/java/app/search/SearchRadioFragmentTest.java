/*
 * Tests the station search opened from the latest tab's toolbar. A tapped result becomes the play
 * position in the shared playlist tagged "searchradio", and PlayerService gets a play action.
 * Paging stops once AdConfig.maxPage is reached, the loading flag clears, and an unknown query
 * shows the empty layout. A server-down search shows the not-connected error, whose retry reloads.
 * restore puts maxPage back to 100 and the API URL back, so these static settings do not carry
 * over.
 */
package app.search;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Looper;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import config.AdConfig;
import java.time.Duration;
import lantevik.landalia.activity.MainActivity;
import lantevik.landalia.activity.PlayerService;
import model.RadioItem;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import testsupport.Host;
import testsupport.ListViews;

@RunWith(RobolectricTestRunner.class)
public class SearchRadioFragmentTest {
    private String api;

    @After
    public void restore() {
        AdConfig.adsEnabled = false;
        // The value put back after a test lowers the page limit.
        AdConfig.maxPage = 100;
        if (api != null) AppUtils.apiUrl = api;
    }

    /** The station search the latest tab's toolbar search opens. */
    private static SearchRadioFragment searchFromLatest(MainActivity a, String query) throws Exception {
        // Switches to the latest tab first, since its toolbar search is the one that opens the
        // station search.
        a.toggleLatest.performClick();
        Host.idleFor(500);
        ListViews.search(a.toolbar, query);
        Host.idleFor(500);
        return (SearchRadioFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.search_radio));
    }

    @Test
    public void radioSearchPlaysTappedStation() throws Exception {
        Host.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        SearchRadioFragment f = searchFromLatest(a, "jazz");
        assertEquals(5, f.searchResults.size());
        ListViews.row(f.recyclerView, 1).findViewById(R.id.rl_radio_list).performClick();
        Host.idleFor(200);
        Intent s = Shadows.shadowOf(a).getNextStartedService();
        assertEquals(PlayerService.class.getName(), s.getComponent().getClassName());
        assertEquals("action.ACTION_PLAY", s.getAction());
        assertEquals("searchradio", AdConfig.playlistTag);
        assertEquals(1, AdConfig.playPosition);
        // The playlist holds the search results, so index 1 is the tapped second row.
        assertEquals("Kafue Blues", AdConfig.playList.get(1).title);
    }

    @Test
    public void pagingStopsAtMaxPageAndUnknownSearchShowsEmptyView() throws Exception {
        Host.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        // Set before the search starts, so the fragment sees a limit of 2 pages.
        AdConfig.maxPage = 2;
        SearchRadioFragment f = searchFromLatest(a, "a");
        // Query "a" matches enough stations that the first page holds 10 results.
        assertEquals(10, f.searchResults.size());
        ListViews.scrollDown(f.recyclerView);
        Host.idleFor(500);
        // The scroll leaves the count at 10 and sets reachedEnd, so the page limit stopped further
        // loading.
        assertEquals(10, f.searchResults.size());
        assertEquals(Boolean.TRUE, f.reachedEnd);
        ListViews.scrollDown(f.recyclerView);
        Host.idleFor(200);
        // A second scroll after the end must not start a load, so isLoading stays false.
        assertEquals(Boolean.FALSE, f.isLoading);

        ListViews.search(a.toolbar, "zzqx");
        Host.idleFor(500);
        assertTrue(f.searchResults.isEmpty());
        assertEquals(a.getString(R.string.err_no_data_found), ListViews.emptyText(f.emptyLayout));
    }

    @Test
    public void serverDownShowsErrorAndRetryButtonReloadsStationSearch() throws Exception {
        api = Host.start().apiUrl();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        a.toggleLatest.performClick();
        Host.idleFor(500);
        AppUtils.apiUrl = ListViews.DOWN;
        ListViews.search(a.toolbar, "gospel");
        Host.idleFor(500);
        SearchRadioFragment f = (SearchRadioFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.search_radio));
        // An unreachable server here gives err_server_not_connected, unlike the err_server the
        // category and global searches show for the same address.
        assertEquals(a.getString(R.string.err_server_not_connected), ListViews.emptyText(f.emptyLayout));
        AppUtils.apiUrl = api;
        ListViews.retry(f.emptyLayout);
        // The main looper is advanced by 600 ms of virtual time after the retry, then Host.idleFor
        // waits further, giving the reload time to run and post its result.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Host.idleFor(500);
        assertFalse(f.searchResults.isEmpty());
        assertNull(ListViews.emptyText(f.emptyLayout));
    }
}
