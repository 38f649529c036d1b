/*
 * Opens the countries grid from the navigation drawer and checks two things. The grid shows the
 * host's four countries. A tap on a cell starts RadioByActivity with the countries type string and
 * that country's id and name. The @After method switches ads off for the next test's activity.
 */
package app.radio.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import app.online.malawi.radio1.R;
import lantevik.landalia.activity.MainActivity;
import lantevik.landalia.activity.RadioByActivity;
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
public class CountriesFragmentTest {
    @After
    public void noAdsAtNextStart() {
        AdConfig.adsEnabled = false;
    }

    @Test
    public void drawerCountriesShowsGridAndOpensStations() throws Exception {
        Host.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        // The drawer handler is called directly with the menu item, which opens the screen without
        // animating the drawer.
        a.onNavigationItemSelected(a.navigationView.getMenu().findItem(R.id.nav_countries));
        Host.idleFor(500);
        CountriesFragment f = (CountriesFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.countries));
        assertEquals(4, f.items.size());
        assertEquals("Zambia", f.items.get(1).name);
        // Row 2 is the third country: id "3", "Tanzania".
        ListViews.row(f.recyclerView, 2).findViewById(R.id.ll_cat).performClick();
        Host.idleFor(200);
        Intent i = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(RadioByActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(a.getString(R.string.countries), i.getStringExtra("type"));
        assertEquals("3", i.getStringExtra("id"));
        assertEquals("Tanzania", i.getStringExtra("name"));
    }
}
