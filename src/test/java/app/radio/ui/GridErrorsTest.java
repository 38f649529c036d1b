/*
 * Points AppUtils.apiUrl at failing servers while the category, country and podcast grids open,
 * and checks each grid's error display. The first test sends each grid's load to ListViews.DOWN
 * and expects err_server in its empty layout. It then restores the host address before using that
 * grid's retry, so the retry loads the real items. The second test answers with success "-1" and
 * expects the unauthorized dialog carrying the server's message. The host address is kept in api
 * so restore can put the static URL back even when an assertion fails partway.
 */
package app.radio.ui;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import com.sun.net.httpserver.HttpServer;
import config.AdConfig;
import java.time.Duration;
import lantevik.landalia.activity.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Host;
import testsupport.ListViews;

/** Error paths of the category, country and podcast grids. */
@RunWith(RobolectricTestRunner.class)
public class GridErrorsTest {
    /**
     * The host's API address is saved here so restore() can put it back after a test changes the
     * static AppUtils.apiUrl.
     */
    private String api;

    @After
    public void restore() {
        AdConfig.adsEnabled = false;
        if (api != null) AppUtils.apiUrl = api;
    }

    private static void retryAndIdle(android.view.View empty) throws Exception {
        ListViews.retry(empty);
        // The retry's reload is posted, so the main looper is advanced first and the host is then
        // given time to answer.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Host.idleFor(500);
    }

    @Test
    public void serverDownShowsErrorAndEachGridsRetryReloadsIt() throws Exception {
        api = Host.start().apiUrl();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        String err = a.getString(R.string.err_server);

        AppUtils.apiUrl = ListViews.DOWN;
        a.toggleCategories.performClick();
        Host.idleFor(500);
        CategoriesFragment cat = (CategoriesFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.categories));
        assertEquals(err, ListViews.emptyText(cat.emptyLayout));
        // The address must be restored before the retry, or the reload would fail again.
        AppUtils.apiUrl = api;
        retryAndIdle(cat.emptyLayout);
        assertEquals(5, cat.items.size());
        // A successful load clears the message from the empty layout.
        assertNull(ListViews.emptyText(cat.emptyLayout));

        AppUtils.apiUrl = ListViews.DOWN;
        a.onNavigationItemSelected(a.navigationView.getMenu().findItem(R.id.nav_countries));
        Host.idleFor(500);
        CountriesFragment cou = (CountriesFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.countries));
        assertEquals(err, ListViews.emptyText(cou.emptyLayout));
        AppUtils.apiUrl = api;
        retryAndIdle(cou.emptyLayout);
        assertEquals(4, cou.items.size());

        AppUtils.apiUrl = ListViews.DOWN;
        a.onNavigationItemSelected(a.navigationView.getMenu().findItem(R.id.nav_podcasts));
        Host.idleFor(500);
        PodcastsFragment pod = (PodcastsFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.podcasts));
        assertEquals(err, ListViews.emptyText(pod.emptyContainer));
        AppUtils.apiUrl = api;
        retryAndIdle(pod.emptyContainer);
        assertEquals(3, pod.items.size());
    }

    @Test
    public void unauthorizedRowShowsServerMessageAndAddsNothing() throws Exception {
        api = Host.start().apiUrl();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.idleFor(300);
        // A one-reply server answers with success "-1" and a message; the grid should show that
        // message instead of adding rows.
        HttpServer s = ListViews.fixedReply("{\"LANTEVIK_APP\":[{\"success\":\"-1\",\"MSG\":\"Licence revoked\"}]}");
        try {
            AppUtils.apiUrl = ListViews.apiUrl(s);
            a.toggleCategories.performClick();
            Host.idleFor(500);
        } finally {
            // Stopping with delay 0 closes the server at once, and the finally block does so even
            // if opening the tab throws.
            s.stop(0);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(a.getString(R.string.err_unauthorized_access), ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("Licence revoked", ((TextView) d.findViewById(R.id.tv_dialog_msg)).getText().toString());
        CategoriesFragment cat = (CategoriesFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.categories));
        assertTrue(cat.items.isEmpty());
        // Nothing is added and page stays 1, so no later page was counted.
        assertEquals(1, cat.page);
    }
}
