/*
 * Opens RadioByActivity in several modes. A type extra holding a string resource's text
 * (categories, latest, favourite, banner or countries) chooses the mode, together with an id and a
 * name. The tests cover playing a tapped station with the whole list queued, paging the latest
 * list until an empty page, favourites requiring a login and title filtering of a banner list.
 * They also cover the server-down, retry and unauthorized paths. restore puts back the static API
 * URL and ads flag after each test.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import api.ApiClient;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import app.storage.AppStateHelper;
import com.sun.net.httpserver.HttpServer;
import config.AdConfig;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Host;
import testsupport.ListViews;

@RunWith(RobolectricTestRunner.class)
public class RadioByActivityTest {
    /**
     * Saved real API URL, set only by the test that redirects it; null means there is nothing to
     * restore.
     */
    private String api;

    @After
    public void restore() {
        AdConfig.adsEnabled = false;
        if (api != null) AppUtils.apiUrl = api;
    }

    /**
     * Passes the type as the resource's text rather than its id, then runs the looper 500 ms so
     * the first page has loaded.
     */
    private static RadioByActivity open(int type, String id, String name) throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        Intent i = new Intent(c, RadioByActivity.class).putExtra("type", c.getString(type)).putExtra("id", id).putExtra("name", name);
        RadioByActivity a = Robolectric.buildActivity(RadioByActivity.class, i).setup().get();
        Host.idleFor(500);
        return a;
    }

    @Test
    public void categoryStationsPlayTappedStation() throws Exception {
        Host.start();
        RadioByActivity a = open(R.string.categories, "1", "Pop & Hits");
        assertEquals(6, a.itemList.size());
        // Tapping row 1 starts PlayerService with all six stations queued and playPosition 1.
        ListViews.row(a.recyclerView, 1).findViewById(R.id.rl_radio_list).performClick();
        Host.idleFor(200);
        Intent s = Shadows.shadowOf(a).getNextStartedService();
        assertEquals(PlayerService.class.getName(), s.getComponent().getClassName());
        assertEquals("action.ACTION_PLAY", s.getAction());
        // The playlist tag is "cat" followed by the category name.
        assertEquals("catPop & Hits", AdConfig.playlistTag);
        assertEquals(1, AdConfig.playPosition);
        assertEquals(6, AdConfig.playList.size());
        assertEquals("Blantyre Beat", AdConfig.playList.get(1).title);
    }

    @Test
    public void latestPagesUntilAnEmptyPageThenStops() throws Exception {
        Host.start();
        RadioByActivity a = open(R.string.latest, "", "Latest");
        // The first page holds ten stations, with id 25 at the top.
        assertEquals(10, a.itemList.size());
        assertEquals("25", ((model.RadioItem) a.itemList.get(0)).id);
        // Each scroll fetches the next page: 10 items, then 20, then 25 when the third page brings
        // only five.
        ListViews.scrollDown(a.recyclerView);
        Host.idleFor(500);
        assertEquals(20, a.itemList.size());
        ListViews.scrollDown(a.recyclerView);
        Host.idleFor(500);
        assertEquals(25, a.itemList.size());
        // The request for page 4 brings nothing: page is 4, isLoadingMore is TRUE and no error is
        // shown.
        ListViews.scrollDown(a.recyclerView);
        Host.idleFor(500);
        assertEquals(Boolean.TRUE, a.isLoadingMore);
        assertEquals(4, a.page);
        assertNull(ListViews.emptyText(a.emptyContainer));
        // One more scroll adds nothing, and the list stays at 25.
        ListViews.scrollDown(a.recyclerView);
        Host.idleFor(200);
        assertEquals(Boolean.FALSE, a.isSearching);
        assertEquals(25, a.itemList.size());
    }

    @Test
    public void favouritesNeedLoginThenListTheUsersFavourites() throws Exception {
        Host.start();
        Context c = RuntimeEnvironment.getApplication();
        String fav = c.getString(R.string.favourite);
        // Not logged in: the empty container shows the login-required message and its button reads
        // login.
        RadioByActivity out = open(R.string.favourite, "", fav);
        assertEquals(c.getString(R.string.err_login_required), ListViews.emptyText(out.emptyContainer));
        assertEquals(c.getString(R.string.login), ((TextView) out.emptyContainer.findViewById(R.id.tv_empty)).getText().toString());

        AppStateHelper prefs = new AppStateHelper(c, 26);
        // Stores a logged-in profile for user 1 directly in prefs and sets islogged through
        // tertiary cast to an editor, skipping sign-in.
        prefs.saveUserProfile("1", "Demo User", "", "demo@example.com", "", null, "", false, "demo1234", "Normal");
        ((SharedPreferences.Editor) prefs.tertiary).putBoolean("islogged", true).commit();
        // Adds station 5 to user 1's favourites on the server, so the reopened screen lists
        // exactly one station.
        AppUtils.executeRequest(new ApiClient(c).getApiRequest("favourite_post", 0, "5", "", "", "", "1", "", "", "", "", "", "", "", null));
        RadioByActivity in = open(R.string.favourite, "", fav);
        assertEquals(1, in.itemList.size());
        assertEquals("Lake Jazz Lounge", ((model.RadioItem) in.itemList.get(0)).title);
    }

    @Test
    public void bannerStationsFilterByTypedTitleAndTapPlaysThatStation() throws Exception {
        Host.start();
        RadioByActivity a = open(R.string.banner, "2", "Gospel Hour");
        assertEquals(5, a.itemList.size());
        // Searches in lower case, and the single match "Arusha Gospel" shows the filter ignores
        // case.
        ListViews.search(a.findViewById(R.id.toolbar_audio), "arusha");
        Host.idleFor(300);
        assertEquals(1, a.adapter.getItemCount());
        assertEquals("Arusha Gospel", a.adapter.items.get(0).title);
        ListViews.row(a.recyclerView, 0).findViewById(R.id.rl_radio_list).performClick();
        Host.idleFor(200);
        assertEquals("bannerGospel Hour", AdConfig.playlistTag);
        assertEquals(5, AdConfig.playList.size());
        // The filtered row maps back to its index in the unfiltered five-station list, so
        // playPosition names the same station.
        assertEquals("Arusha Gospel", AdConfig.playList.get(AdConfig.playPosition).title);
    }

    @Test
    public void serverDownShowsErrorRetryReloadsAndUnauthorizedRowShowsMessage() throws Exception {
        api = Host.start().apiUrl();
        AppUtils.apiUrl = ListViews.DOWN;
        RadioByActivity a = open(R.string.countries, "2", "Zambia");
        assertEquals(a.getString(R.string.err_server_not_connected), ListViews.emptyText(a.emptyContainer));
        AppUtils.apiUrl = api;
        ListViews.retry(a.emptyContainer);
        // Runs an extra 600 ms of main-looper time before the usual idle, so the reload started by
        // retry has finished before counting.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Host.idleFor(500);
        assertEquals(5, a.itemList.size());
        assertNull(ListViews.emptyText(a.emptyContainer));

        // One-off server that always replies with a success -1 row; finally stops it.
        HttpServer s = ListViews.fixedReply("{\"LANTEVIK_APP\":[{\"success\":\"-1\",\"MSG\":\"Licence revoked\"}]}");
        try {
            AppUtils.apiUrl = ListViews.apiUrl(s);
            RadioByActivity b = open(R.string.countries, "2", "Zambia");
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals(a.getString(R.string.err_unauthorized_access), ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString());
            assertEquals("Licence revoked", ((TextView) d.findViewById(R.id.tv_dialog_msg)).getText().toString());
            assertTrue(b.itemList.isEmpty());
            // No stations are listed and isSearching stays FALSE after the rejection.
            assertEquals(Boolean.FALSE, b.isSearching);
        } finally {
            s.stop(0);
        }
    }
}
