/*
 * Tests the global search opened from the home feed's toolbar, whose results are HomeSection rows
 * that each hold a nested horizontal list. Taps inside those nested lists open a category's
 * stations, or queue a station and start PlayerService, and back returns to the dashboard. A
 * second test covers an empty result, a server error with retry, and a reply whose status row
 * carries "-2", which is shown as a dialog with the server's message.
 */
package app.search;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import org.robolectric.shadows.ShadowDialog;
import androidx.recyclerview.widget.RecyclerView;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import config.AdConfig;
import lantevik.landalia.activity.MainActivity;
import lantevik.landalia.activity.PlayerService;
import lantevik.landalia.activity.RadioByActivity;
import models.HomeSection;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import testsupport.Host;
import testsupport.ListViews;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
    /**
     * Null unless a test changes the API URL; restore only resets the URL when this is set.
     */
    private String api;

    @After
    public void restore() {
        AdConfig.adsEnabled = false;
        if (api != null) AppUtils.apiUrl = api;
    }

    /** The home feed's toolbar search opens the global search. */
    private static SearchFragment openSearch(MainActivity a, String query) throws Exception {
        ListViews.search(a.toolbar, query);
        Host.idleFor(500);
        return (SearchFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.search));
    }

    @Test
    public void searchShowsSectionsAndTappedItemsOpen() throws Exception {
        Host.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        SearchFragment f = openSearch(a, "gospel");
        // The first section is the category section, and its first card is the Gospel category.
        assertEquals("category", ((HomeSection) f.items.get(0)).type);
        assertEquals("Gospel", ((items.CategoryItem) ((HomeSection) f.items.get(0)).categories.get(0)).name);
        // Each section row hosts its own RecyclerView, rv_home_cat, so the tap goes to a card
        // inside it rather than to the outer row.
        RecyclerView cards = ListViews.row(f.recyclerView, 0).findViewById(R.id.rv_home_cat);
        ListViews.tap(cards, 0);
        Host.idleFor(200);
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(RadioByActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("3", i.getStringExtra("id"));

        ListViews.search(a.toolbar, "jazz night");
        Host.idleFor(500);
        // The query is kept URL-encoded, with the space written as %20.
        assertEquals("jazz%20night", AdConfig.searchText);
        // The radio section comes last here, so its index is the item count minus one.
        int last = f.items.size() - 1;
        assertEquals("radio", ((HomeSection) f.items.get(last)).type);
        RecyclerView radios = ListViews.row(f.recyclerView, last).findViewById(R.id.rv_home_cat);
        ListViews.row(radios, 0).findViewById(R.id.rl_radio_home).performClick();
        Host.idleFor(200);
        Intent s = Shadows.shadowOf(a).getNextStartedService();
        assertEquals(PlayerService.class.getName(), s.getComponent().getClassName());
        // The tapped station is the one at playPosition in the shared playlist.
        assertEquals("Salima Jazz Night", AdConfig.playList.get(AdConfig.playPosition).title);
        // Back leaves the search for the home feed it was opened from.
        a.getOnBackPressedDispatcher().onBackPressed();
        Host.idleFor(200);
        assertNull(a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.search)));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.dashboard)).isVisible());
    }

    @Test
    public void unknownSearchShowsEmptyViewAndServerDownErrorRetries() throws Exception {
        api = Host.start().apiUrl();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        SearchFragment f = openSearch(a, "zzqx");
        assertEquals(a.getString(R.string.err_no_data_found), ListViews.emptyText(f.emptyContainer));
        // An address with no reply, so the next search ends in err_server.
        AppUtils.apiUrl = ListViews.DOWN;
        ListViews.search(a.toolbar, "gospel");
        Host.idleFor(500);
        assertEquals(a.getString(R.string.err_server), ListViews.emptyText(f.emptyContainer));
        AppUtils.apiUrl = api;
        // Retry reruns "gospel" against the restored backend, filling items and clearing the empty
        // message.
        ListViews.retry(f.emptyContainer);
        Host.idleFor(500);
        assertFalse(f.items.isEmpty());
        assertNull(ListViews.emptyText(f.emptyContainer));

        // A "-2" status row: the server's message is shown in a dialog.
        HttpServer s = ListViews.fixedReply("{\"LANTEVIK_APP\":[{\"success\":\"-2\",\"MSG\":\"Search is paused\"}]}");
        // The try/finally stops the one-off server even if the search throws, so it never stays
        // open for later tests.
        try {
            AppUtils.apiUrl = ListViews.apiUrl(s);
            ListViews.search(a.toolbar, "pop");
            Host.idleFor(500);
        } finally {
            // stop(0) closes at once, without waiting for open exchanges to finish.
            s.stop(0);
        }
        // getLatestDialog returns the most recently shown dialog, which the search's "-2" reply
        // should have opened.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("Search is paused", ((TextView) d.findViewById(R.id.tv_dialog_msg)).getText().toString());
    }
}
