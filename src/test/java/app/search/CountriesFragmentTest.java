/*
 * Tests the country search opened from the navigation drawer. A query matching one country lists
 * it, and tapping it starts RadioByActivity with the countries type, the country's id and its
 * name. A later unknown query in the same fragment empties the list and shows the no-category
 * message. adsEnabled is reset after the test so the next activity start begins with ads off.
 */
package app.search;

import static org.junit.Assert.*;

import android.content.Intent;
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
public class CountriesFragmentTest {
    @After
    public void noAdsAtNextStart() {
        AdConfig.adsEnabled = false;
    }

    @Test
    public void countrySearchFromGridOpensStationsAndUnknownShowsEmpty() throws Exception {
        Host.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        // Selects the countries entry by calling the activity's navigation handler directly rather
        // than by clicking the drawer.
        a.onNavigationItemSelected(a.navigationView.getMenu().findItem(R.id.nav_countries));
        Host.idleFor(500);
        ListViews.search(a.toolbar, "zam");
        Host.idleFor(500);
        CountriesFragment f = (CountriesFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.search_countries));
        assertEquals(1, f.items.size());
        ListViews.row(f.recyclerView, 0).findViewById(R.id.ll_cat).performClick();
        Host.idleFor(200);
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(RadioByActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(a.getString(R.string.countries), i.getStringExtra("type"));
        assertEquals("2", i.getStringExtra("id"));
        assertEquals("Zambia", i.getStringExtra("name"));

        // The second search reuses the same fragment f, so its items and empty container are
        // checked in place.
        ListViews.search(a.toolbar, "zzqx");
        Host.idleFor(500);
        assertTrue(f.items.isEmpty());
        assertEquals(a.getString(R.string.err_no_cat_found), ListViews.emptyText(f.emptyContainer));
    }
}
