/*
 * Opens the podcasts grid from the navigation drawer and follows it through the host's data. The
 * grid shows three podcasts. A scroll fetches an empty second page, which ends paging. Tapping a
 * podcast's image starts PodcastsByActivity with that podcast's id and name. The @After method
 * switches ads off for the next test's activity.
 */
package app.radio.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import app.online.malawi.radio1.R;
import lantevik.landalia.activity.MainActivity;
import lantevik.landalia.activity.PodcastsByActivity;
import config.AdConfig;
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
    @After
    public void noAdsAtNextStart() {
        AdConfig.adsEnabled = false;
    }

    @Test
    public void drawerPodcastsShowsGridPagesToEndAndOpensEpisodes() throws Exception {
        Host.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        a.onNavigationItemSelected(a.navigationView.getMenu().findItem(R.id.nav_podcasts));
        Host.idleFor(500);
        PodcastsFragment f = (PodcastsFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.podcasts));
        assertEquals(3, f.items.size());
        // Page 2 is empty: the end is marked and further scrolling asks for nothing.
        ListViews.scrollDown(f.recyclerView);
        Host.idleFor(500);
        // An empty page sets reachedEnd and stops page at 2.
        assertEquals(Boolean.TRUE, f.reachedEnd);
        assertEquals(2, f.page);
        ListViews.scrollDown(f.recyclerView);
        Host.idleFor(200);
        // After the end, another scroll starts no load.
        assertEquals(Boolean.FALSE, f.isLoading);
        // The click target is the podcast's image, not the whole cell; row 1 is id "2", "Music
        // Stories".
        ListViews.row(f.recyclerView, 1).findViewById(R.id.iv_albums).performClick();
        Host.idleFor(200);
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PodcastsByActivity.class.getName(), i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("id"));
        assertEquals("Music Stories", i.getStringExtra("name"));
    }
}
