/*
 * Tests the podcast search opened from the drawer. A query finds one match, and a tap on its image
 * opens PodcastsByActivity with its id and name. A repeat search with native ads on but an ad
 * count of zero adds no ad rows, and an unknown query shows the no-data message. The ad settings
 * are static, so the original adCount is captured at construction and restored, with placements
 * cleared, after the test.
 */
package app.search;

import static org.junit.Assert.*;

import android.content.Intent;
import app.online.malawi.radio1.R;
import config.AdConfig;
import lantevik.landalia.activity.MainActivity;
import lantevik.landalia.activity.PodcastsByActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import testsupport.Host;
import testsupport.ListViews;

@RunWith(RobolectricTestRunner.class)
public class PodcastsFragmentTest {
    /**
     * Captured when the test instance is built, before the test body sets adCount to 0, so the
     * after hook can put it back.
     */
    final int adCount = AdConfig.adCount;

    @After
    public void noAdsAtNextStart() {
        AdConfig.adsEnabled = false;
        AdConfig.adPlacements.clear();
        AdConfig.adCount = adCount;
    }

    @Test
    public void podcastSearchFromGridOpensEpisodesAndUnknownShowsEmpty() throws Exception {
        Host.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        a.onNavigationItemSelected(a.navigationView.getMenu().findItem(R.id.nav_podcasts));
        Host.idleFor(500);
        ListViews.search(a.toolbar, "faith");
        Host.idleFor(500);
        PodcastsFragment f = (PodcastsFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.search_podcasts));
        assertEquals(1, f.items.size());
        // The tap target is the row's iv_albums image.
        ListViews.row(f.recyclerView, 0).findViewById(R.id.iv_albums).performClick();
        Host.idleFor(200);
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PodcastsByActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("3", i.getStringExtra("id"));
        assertEquals("Faith Today", i.getStringExtra("name"));

        AdConfig.adsEnabled = true; // native ads on, with a server count of 0: no ad rows
        AdConfig.adPlacements.add("category_native");
        AdConfig.adCount = 0;
        ListViews.search(a.toolbar, "faith");
        Host.idleFor(500);
        // With a count of 0 the list still holds only the single podcast, so no ad rows were
        // inserted.
        assertEquals(1, f.items.size());
        // Ads are turned off again so the following empty-search check runs without the ad
        // settings.
        AdConfig.adsEnabled = false;

        ListViews.search(a.toolbar, "zzqx");
        Host.idleFor(500);
        assertTrue(f.items.isEmpty());
        // Podcasts use err_no_data_found, not the err_no_cat_found message the category and
        // country searches show.
        assertEquals(a.getString(R.string.err_no_data_found), ListViews.emptyText(f.emptyContainer));
    }
}
