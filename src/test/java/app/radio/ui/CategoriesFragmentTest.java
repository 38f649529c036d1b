/*
 * Opens the categories tab of MainActivity against the host backend and follows its grid through
 * the data. The first page holds five categories. A scroll fetches an empty second page, which
 * marks the end of the grid. A tap on a cell then opens RadioByActivity with the category's type,
 * id and name. The @After method switches ads off so the next MainActivity starts without them.
 */
package app.radio.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import app.online.malawi.radio1.R;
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
    @After
    public void noAdsAtNextStart() {
        AdConfig.adsEnabled = false;
    }

    @Test
    public void categoriesTabShowsGridPagesToEndAndOpensStations() throws Exception {
        Host.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        a.toggleCategories.performClick();
        Host.idleFor(500);
        // The fragment is looked up by the categories string, the tag the toggle uses when it adds
        // it.
        CategoriesFragment f = (CategoriesFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.categories));
        assertEquals(5, f.items.size());
        assertEquals("Pop & Hits", f.items.get(0).name);
        // Page 2 is empty: the end is marked, the page stays and the grid stays on screen.
        ListViews.scrollDown(f.recyclerView);
        Host.idleFor(500);
        // An empty page sets reachedEnd and keeps page at 2, and the grid stays visible instead of
        // giving way to the empty layout.
        assertEquals(Boolean.TRUE, f.reachedEnd);
        assertEquals(2, f.page);
        assertEquals(View.VISIBLE, f.recyclerView.getVisibility());
        ListViews.scrollDown(f.recyclerView);
        Host.idleFor(200);
        // Scrolling again after the end starts no load, so isLoading stays FALSE.
        assertEquals(Boolean.FALSE, f.isLoading);
        ListViews.row(f.recyclerView, 2).findViewById(R.id.ll_cat).performClick();
        Host.idleFor(200);
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(RadioByActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(a.getString(R.string.categories), i.getStringExtra("type"));
        // Row 2 is the third category, so its id is "3" and its name "Gospel".
        assertEquals("3", i.getStringExtra("id"));
        assertEquals("Gospel", i.getStringExtra("name"));
    }
}
