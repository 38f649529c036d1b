/*
 * Exercises MainActivity's shell: the server config it loads into the static AdConfig, bottom
 * toggles and drawer items that swap fragments tagged with their title string, drawer entries that
 * start other activities, and the three stages of the back button. Each test builds the activity
 * and idles the main looper through Host so network replies and fragment transactions finish
 * before asserting. shown checks a fragment by tag, class, visibility and action bar title, while
 * startedFrom and settle tap a drawer item and run the drawer's close by hand. tearDown resets the
 * static fields these tests change, because statics outlive a single test.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Menu;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.nemosofts.view.ToggleView;

import app.online.malawi.radio1.R;
import app.radio.ui.CategoriesFragment;
import app.radio.ui.CountriesFragment;
import app.radio.ui.LatestFragment;
import app.radio.ui.PodcastsFragment;
import app.radio.ui.RecentlyFragment;
import app.radio.ui.TrendingFragment;
import app.radio.AppUtils;
import app.storage.AppStateHelper;
import app.ui.DashboardFragment;
import config.AdConfig;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

/** J4: the main shell with its config load, bottom toggles, drawer and back/exit. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds the API URL from before the test so tearDown can undo tests that redirect it.
     */
    private String api;

    @Before
    public void setUp() throws Exception {
        Host.start();
        api = AppUtils.apiUrl;
    }

    @After
    public void tearDown() {
        AppUtils.apiUrl = api;
        // isRecording is set true by the drawer test and would otherwise keep the recorder blocked
        // in later tests.
        AdConfig.adsEnabled = false;
        AdConfig.isRecording = false;
    }

    /** The fragment on top under the given title, asserting it is the expected class and visible. */
    private static Fragment shown(MainActivity a, int title, Class<?> type) {
        // Fragments are found by their title string used as tag, so renaming that string changes
        // the lookup too.
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(a.getString(title));
        assertNotNull(a.getString(title), f);
        assertEquals(type, f.getClass());
        // isVisible fails for a fragment that is added but hidden behind another, which is what
        // separates the active screen here.
        assertTrue(f.isVisible());
        // The dashboard shows itself under the "Home" title.
        assertEquals(a.getString(title == R.string.dashboard ? R.string.nav_home : title),
                String.valueOf(a.getSupportActionBar().getTitle()));
        return f;
    }

    @Test
    public void opensWithServerConfigAndSwitchesFragmentsFromTogglesAndDrawer() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // 800 ms lets the config reply arrive and be applied before the config and preference
        // checks.
        Host.idleFor(800);
        assertEquals("Local Test Backend", AdConfig.config.company);
        assertEquals("admob", AdConfig.adNetwork);
        // appPrefs.secondary is read as SharedPreferences, where is_google reflects the ad network
        // the config named.
        SharedPreferences p = (SharedPreferences) a.appPrefs.secondary;
        assertTrue(p.getBoolean("is_google", false));
        shown(a, R.string.dashboard, DashboardFragment.class);
        assertTrue(a.toggleHome.isActive());

        // The three arrays are parallel: for example, i = 1 pairs toggleTrending with the
        // R.string.trending tag and TrendingFragment.
        ToggleView[] toggles = {a.toggleLatest, a.toggleTrending, a.toggleCategories, a.toggleRecently};
        int[] titles = {R.string.latest, R.string.trending, R.string.categories, R.string.recently};
        Class<?>[] types = {LatestFragment.class, TrendingFragment.class, CategoriesFragment.class, RecentlyFragment.class};
        for (int i = 0; i < toggles.length; i++) {
            toggles[i].performClick();
            Host.idleFor(200);
            shown(a, titles[i], types[i]);
            assertTrue(toggles[i].isActive());
            // The toggles act as a single selection, so activating any one clears Home.
            assertFalse(a.toggleHome.isActive());
        }

        // performIdentifierAction goes through the navigation listener as a tap would, and opening
        // countries must clear the recently toggle left active by the loop.
        a.navigationView.getMenu().performIdentifierAction(R.id.nav_countries, 0);
        Host.idleFor(200);
        shown(a, R.string.countries, CountriesFragment.class);
        assertFalse(a.toggleRecently.isActive());
        a.navigationView.getMenu().performIdentifierAction(R.id.nav_podcasts, 0);
        Host.idleFor(200);
        shown(a, R.string.podcasts, PodcastsFragment.class);
        a.navigationView.getMenu().performIdentifierAction(R.id.nav_trending, 0);
        Host.idleFor(200);
        // Reaching trending from the drawer still lights its bottom toggle, so toggles follow the
        // screen rather than the control used.
        shown(a, R.string.trending, TrendingFragment.class);
        assertTrue(a.toggleTrending.isActive());
        a.navigationView.getMenu().performIdentifierAction(R.id.nav_home, 0);
        Host.idleFor(200);
        shown(a, R.string.dashboard, DashboardFragment.class);
        assertTrue(a.toggleHome.isActive());
    }

    @Test
    public void drawerItemsOpenTheirScreensAndAskForLoginWhereNeeded() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        Menu m = a.navigationView.getMenu();
        // Signed out, the login item reads Login and the profile item is hidden.
        assertEquals(a.getString(R.string.login), String.valueOf(m.findItem(R.id.nav_login).getTitle()));
        assertFalse(m.findItem(R.id.nav_profile).isVisible());
        // Each row pairs a drawer item with the activity it must start while signed out, so
        // favourites and suggestions lead to sign-in, and the hidden profile item still fires when
        // invoked by id.
        Object[][] cases = {{R.id.nav_fav, SignInActivity.class}, {R.id.nav_suggest, SignInActivity.class},
                {R.id.nav_login, SignInActivity.class}, {R.id.nav_settings, SettingActivity.class},
                {R.id.nav_profile, ProfileActivity.class}};
        for (Object[] c : cases) {
            // getNextStartedActivity consumes the intent, so each case sees only what its own item
            // started.
            assertEquals(((Class<?>) c[1]).getName(), startedFrom(a, (Integer) c[0]).getComponent().getClassName());
        }

        // Recordings: the audio permission is asked first; while recording the recorder stays shut.
        Intent ask = startedFrom(a, R.id.nav_rec);
        // Without the audio permission, the first tap starts the platform permission request,
        // recognised by its action and the names extra.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ask.getAction());
        assertEquals(Manifest.permission.READ_MEDIA_AUDIO, ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
        // Once the permission is granted on the application, the same item opens RecorderActivity.
        Shadows.shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        assertEquals(RecorderActivity.class.getName(), startedFrom(a, R.id.nav_rec).getComponent().getClassName());
        AdConfig.isRecording = true;
        // With AdConfig.isRecording true no activity starts and a toast gives the reason.
        assertNull(startedFrom(a, R.id.nav_rec));
        assertEquals(a.getString(R.string.stop_record_first), ShadowToast.getTextOfLatestToast());

        // Signed in: favourites open, and the login item has become "Logout" and signs out.
        AppStateHelper state = new AppStateHelper(a, 26);
        // The helper writes the profile and login flag that the activity reads, and
        // updateLoginMenu is then called so the menu rereads them.
        state.saveUserProfile("1", "Demo", "", "demo@example.com", "", "", "", false, "", "Normal");
        ((SharedPreferences.Editor) state.tertiary).putBoolean("islogged", true).commit();
        a.updateLoginMenu();
        assertTrue(m.findItem(R.id.nav_profile).isVisible());
        assertEquals(a.getString(R.string.logout), String.valueOf(m.findItem(R.id.nav_login).getTitle()));
        Intent fav = startedFrom(a, R.id.nav_fav);
        assertEquals(RadioByActivity.class.getName(), fav.getComponent().getClassName());
        // Signed in, favourites open RadioByActivity with the favourite title passed as the type
        // extra.
        assertEquals(a.getString(R.string.favourite), fav.getStringExtra("type"));
        // Signed in, the same login item logs out: the state is cleared, sign-in starts and
        // MainActivity finishes.
        Intent out = startedFrom(a, R.id.nav_login);
        assertEquals(SignInActivity.class.getName(), out.getComponent().getClassName());
        assertFalse(state.isLoggedIn());
        assertTrue(a.isFinishing());
    }

    /** Runs the drawer's slide as frames would (Robolectric draws none). */
    private static void settle(MainActivity a) {
        // 20 steps of 50 ms cover one second, and computeScroll after each step moves the drawer
        // as a drawn frame would.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            a.drawerLayout.computeScroll();
        }
    }

    /** Taps a drawer item with the drawer open; the drawer closes; returns the started intent. */
    private static Intent startedFrom(MainActivity a, int item) throws Exception {
        // Opening without animation puts the drawer fully open at once, so only the close needs
        // settle.
        a.drawerLayout.openDrawer(GravityCompat.START, false);
        a.navigationView.getMenu().performIdentifierAction(item, 0);
        settle(a);
        // Checking the drawer is closed proves every item closes it as well as starting its
        // screen.
        assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void backClosesDrawerThenReturnsToDashboardThenExits() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        // Back with the drawer open only closes the drawer, and the shell keeps its screen.
        a.drawerLayout.openDrawer(GravityCompat.START, false);
        a.getOnBackPressedDispatcher().onBackPressed();
        settle(a);
        assertFalse(a.drawerLayout.isDrawerOpen(GravityCompat.START));
        a.toggleCategories.performClick();
        Host.idleFor(200);
        // Back from a non-root screen returns to the dashboard and removes the categories fragment
        // rather than just hiding it.
        a.getOnBackPressedDispatcher().onBackPressed();
        Host.idleFor(200);
        shown(a, R.string.dashboard, DashboardFragment.class);
        assertNull(a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.categories)));
        assertTrue(a.toggleHome.isActive());
        assertFalse(a.toggleCategories.isActive());
        assertFalse(a.isFinishing());
        // At the root: the Play review stand-in gives no review flow, so the app just closes.
        a.getOnBackPressedDispatcher().onBackPressed();
        Host.idleFor(100);
        // reviewInfo still null proves no review was obtained before the activity finished.
        assertNull(a.reviewInfo);
        assertTrue(a.isFinishing());
    }

    @Test
    public void configComesFromTheOfflineCopyWithoutNetworkOrServer() throws Exception {
        // The first launch fetches the config from the host, which also leaves the offline copy
        // the next step reads.
        Robolectric.buildActivity(MainActivity.class).setup();
        Host.idleFor(500);
        assertEquals("Local Test Backend", AdConfig.config.company);
        // No network: the copy the last load stored is read back.
        AdConfig.config = null;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(MainActivity.class).setup();
        // No idling is needed here, because with no network the stored copy is applied during
        // setup.
        assertEquals("Local Test Backend", AdConfig.config.company);
        assertEquals("support@example.com", AdConfig.config.email);
        // Network but no server: the reply fails and the config in hand stays.
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        AppUtils.apiUrl = "http://127.0.0.1:9/api.php";
        MainActivity c = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(500);
        assertEquals("Local Test Backend", AdConfig.config.company);
        // The failed request keeps the config it already has and does not close the activity.
        assertFalse(c.isFinishing());
    }
}
