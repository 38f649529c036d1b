/*
 * Checks MyApplication's process start-up under Robolectric, where the application already exists
 * when each test begins: licence defaults written once, the database file, a theme matched to
 * night mode on first open, and the app-open ad manager. The ad test calls showAds and onStart
 * directly and reads adManager's flags. It uses AppOpenAd.fillNextLoad so one load succeeds.
 * tearDown resets the static AdConfig ad flags that test turns on.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.nemosofts.theme.ThemeEngine;

import app.online.malawi.radio1.R;
import com.google.android.gms.ads.appopen.AppOpenAd;
import config.AdConfig;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import testsupport.Host;

/** J1: process start-up (licence defaults, database, theme on first open) and the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @After
    public void tearDown() {
        AdConfig.adsEnabled = false;
        AdConfig.adShown = false;
    }

    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void startUpWritesLicenceDefaultsOnceAndOpensDatabase() throws Exception {
        MyApplication app = app();
        // The licence values live in a preferences file whose name comes from a string resource,
        // and start-up has already filled them.
        SharedPreferences licence = app.getSharedPreferences(app.getString(R.string.envato_market), Context.MODE_PRIVATE);
        assertEquals("YOUR_PRODUCT_ID", licence.getString(app.getString(R.string.default_product_id), null));
        assertEquals("YOUR_APPLICATION_ID", licence.getString(app.getString(R.string.default_application_id), null));
        // Read with a default of true, so a missing key fails just like one still set.
        assertFalse(licence.getBoolean(app.getString(R.string.is_default_data), true));
        // Once only: a later start leaves the stored ids alone.
        licence.edit().putString(app.getString(R.string.default_product_id), "stored").commit();
        // Calling initDefaultData again after changing a stored id proves the defaults are written
        // only while is_default_data allows it.
        app.initDefaultData();
        assertEquals("stored", licence.getString(app.getString(R.string.default_product_id), null));

        // The database file already exists, so opening it is part of start-up.
        assertTrue(app.getDatabasePath("app_data.db").exists());
        assertNotNull(app.adPrefs);
        Host.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity just set up is recorded as the application's currentActivity.
        assertEquals(a, app.currentActivity);
    }

    @Test
    @Config(qualifiers = "night")
    public void firstOpenAlignsThemeWithSystemNightMode() {
        MyApplication app = app();
        ThemeEngine theme = new ThemeEngine(app);
        // Under the night qualifier the first open sets theme page 2 and turns theme mode on.
        assertEquals(2, theme.getThemePage());
        assertTrue(theme.getIsThemeMode());
        // Only while firstopen holds: a theme the user picked later stays.
        theme.setThemePage(0);
        theme.setThemeMode(false);
        // With firstopen false, running onCreate again must keep the page and mode just set
        // instead of matching the system.
        app.getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE).edit().putBoolean("firstopen", false).commit();
        app.onCreate();
        assertEquals(0, theme.getThemePage());
        assertFalse(theme.getIsThemeMode());
    }

    @Test
    public void appOpenAdLoadsUnderTheSubscriptionRuleAndShowsOnceOnForeground() throws Exception {
        MyApplication app = app();
        Host.start();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity and host are started first because showAds is passed a live activity.
        Host.idleFor(300);
        AdConfig.adsEnabled = true;
        AdConfig.adNetwork = "admob";
        // The ad networks answer no fill: nothing to show, the manager may load again.
        app.showAds(a);
        Host.idleFor(50);
        // Neither available nor loading means the failed load left the manager free to try again.
        assertFalse(app.adManager.isAdAvailable());
        assertFalse(app.adManager.isLoading);

        // A subscriber who switched ads off gets none.
        SharedPreferences.Editor e = ((SharedPreferences) app.adPrefs.secondary).edit();
        // A subscriber with isAds false is what the ad rule checks, and commit writes it before
        // the next showAds.
        e.putBoolean("isSubscribed", true).putBoolean("isAds", false).commit();
        // fillNextLoad makes the next load succeed, so the missing ad that follows comes from the
        // subscription rule, not from no fill.
        AppOpenAd.fillNextLoad();
        app.showAds(a);
        Host.idleFor(50);
        assertFalse(app.adManager.isAdAvailable());
        // With isSubscribed cleared, the same filled load now goes through and the ad is held.
        e.putBoolean("isSubscribed", false).commit();
        app.showAds(a);
        Host.idleFor(50);
        assertTrue(app.adManager.isAdAvailable());

        // The app comes to the foreground: the ad shows and closes, and no other loads after it.
        app.onStart(ProcessLifecycleOwner.get());
        Host.idleFor(100);
        // AdConfig.adShown records the show, and the ad is used up rather than kept for another
        // show.
        assertTrue(AdConfig.adShown);
        assertFalse(app.adManager.isAdAvailable());
        assertFalse(app.adManager.isShowing);
    }
}
