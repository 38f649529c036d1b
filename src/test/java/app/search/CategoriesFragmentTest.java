/*
 * Tests the category search reached through the categories grid's toolbar search. A query filters
 * the list to matching categories, and scrolling past the last result keeps the list with no empty
 * message. A tapped category opens RadioByActivity with its type and id. An unknown query, a new
 * query and a server-down retry each update the same fragment in place.
 */
package app.search;

import static org.junit.Assert.*;

import android.content.Intent;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import config.AdConfig;
import lantevik.landalia.activity.MainActivity;
import lantevik.landalia.activity.RadioByActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import testsupport.Host;
import testsupport.ListViews;

@RunWith(RobolectricTestRunner.class)
public class CategoriesFragmentTest {
    /**
     * Null unless a test changes the API URL; restore only puts the URL back when this is set.
     */
    private String api;

    @After
    public void restore() {
        AdConfig.adsEnabled = false;
        if (api != null) AppUtils.apiUrl = api;
    }

    /**
     * Opens the categories tab, types the query into the toolbar search, then looks up the
     * category search fragment by its tag. The idle waits let the tab switch and the request
     * finish before the lookup.
     */
    private static CategoriesFragment searchFromGrid(MainActivity a, String query) throws Exception {
        a.toggleCategories.performClick();
        Host.idleFor(500);
        ListViews.search(a.toolbar, query);
        Host.idleFor(500);
        return (CategoriesFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.search_categories));
    }

    @Test
    public void categorySearchFromGridPagesToEndAndOpensStations() throws Exception {
        Host.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        CategoriesFragment f = searchFromGrid(a, "gos");
        assertEquals(1, f.items.size());
        assertEquals("Gospel", f.items.get(0).name);
        // Scrolling to the bottom asks for the next page. Afterwards hasMore is still true, page
        // is 2, the single match is still shown, and no empty message appears.
        ListViews.scrollDown(f.recyclerView);
        Host.idleFor(500);
        assertEquals(Boolean.TRUE, f.hasMore);
        assertEquals(2, f.page);
        assertNull(ListViews.emptyText(f.emptyContainer));
        // The tap target is the row's ll_cat view, not the row root.
        ListViews.row(f.recyclerView, 0).findViewById(R.id.ll_cat).performClick();
        Host.idleFor(200);
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(RadioByActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(a.getString(R.string.categories), i.getStringExtra("type"));
        // The id extra is the category id from the backend, passed as a string.
        assertEquals("3", i.getStringExtra("id"));
    }

    @Test
    public void unknownSearchShowsEmptyViewRequeryAndServerDownRetry() throws Exception {
        api = Host.start().apiUrl();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        CategoriesFragment f = searchFromGrid(a, "zzqx");
        assertEquals(a.getString(R.string.err_no_cat_found), ListViews.emptyText(f.emptyContainer));
        // The search screen's own toolbar search runs the new query in place.
        ListViews.search(a.toolbar, "news");
        Host.idleFor(500);
        assertEquals(1, f.items.size());
        assertEquals("News & Talk", f.items.get(0).name);

        // ListViews.DOWN is used as an address that gives no reply, so this search ends in the
        // generic server error.
        AppUtils.apiUrl = ListViews.DOWN;
        ListViews.search(a.toolbar, "jazz");
        Host.idleFor(500);
        assertEquals(a.getString(R.string.err_server), ListViews.emptyText(f.emptyContainer));
        AppUtils.apiUrl = api;
        // Retry reruns the last query, "jazz", against the restored backend.
        ListViews.retry(f.emptyContainer);
        Host.idleFor(500);
        assertEquals("Jazz & Blues", f.items.get(0).name);
    }
}
