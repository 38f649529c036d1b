/*
 * Tests HomeFragment, the full list behind a home radio row, against the host backend. The first
 * test opens it through a row's view-all link, waits for 12 stations, and taps the last one. That
 * tap queues the whole list under "homesec" plus the collection id, then starts PlayerService. The
 * second test adds the fragment by hand with id "3" while requests go to an address that does not
 * answer, checks the err_server row, and lets its retry load the list. setUp empties the static
 * queue; tearDown restores the API address, switches ads off and drops sticky events.
 */
package app.radio.ui;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import app.home.RadioRowViewHolder;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import app.ui.DashboardHomeFragment;
import backend.LocalBackend;
import config.AdConfig;
import lantevik.landalia.activity.MainActivity;
import lantevik.landalia.activity.PlayerService;
import model.RadioItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import testsupport.Host;
import static testsupport.Waits.until;
import testsupport.ListViews;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Kept so tearDown can put the host address back after a test has pointed AppUtils.apiUrl
     * elsewhere.
     */
    LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.start();
        AdConfig.playList.clear();
        AdConfig.playlistTag = "";
    }

    @After
    public void tearDown() {
        AppUtils.apiUrl = backend.apiUrl();
        AdConfig.adsEnabled = false;
        AdConfig.playList.clear();
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
    }

    /** View-all of a home radio row lists the whole collection; a tap queues it ("homesec<id>") and plays. */
    @Test
    public void viewAllListsCollectionAndTapPlays() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardHomeFragment home = app.ui.DashboardHomeFragmentTest.home(a);
        ((RadioRowViewHolder) home.recyclerView.findViewHolderForAdapterPosition(2)).viewAllLayout.performClick();
        Host.idleFor(100);
        HomeFragment f = (HomeFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.radio));
        assertEquals("Editor's Picks", a.getSupportActionBar().getTitle().toString());
        // Items arrive asynchronously, so the check waits for all 12 rather than asserting right
        // after the click.
        until(() -> f.items.size() == 12);
        assertEquals("7", ((RadioItem) f.items.get(11)).id);

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        ListViews.row(f.recyclerView, 11).findViewById(R.id.rl_radio_list).performClick();
        Host.idleFor(100);
        // The tag is "homesec" followed by the collection id, "3" here, and the position is the
        // tapped row's index.
        assertEquals("homesec3", AdConfig.playlistTag);
        assertEquals(12, AdConfig.playList.size());
        assertEquals(11, AdConfig.playPosition);
        assertEquals(PlayerService.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    /** No answer from the server: the error row; its retry loads the collection. */
    @Test
    public void serverDownShowsErrorAndRetryLoads() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> AdConfig.adsEnabled != null && AdConfig.adsEnabled);
        // From here loads go to an address that gives no answer, so the fragment's first request
        // fails.
        AppUtils.apiUrl = "http://127.0.0.1:9/api.php";
        HomeFragment f = new HomeFragment();
        Bundle args = new Bundle();
        args.putString("id", "3");
        f.setArguments(args);
        // commitNow adds the fragment synchronously, so its views exist when the next line polls
        // them.
        a.getSupportFragmentManager().beginTransaction().add(R.id.fragment, f, a.getString(R.string.radio)).commitNow();
        until(() -> f.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, f.emptyContainer.getVisibility());
        assertEquals(a.getString(R.string.err_server), ((TextView) f.emptyContainer.findViewById(R.id.tv_empty_msg)).getText().toString());
        // The host address is back before the retry, so the second request succeeds and fills the
        // list.
        AppUtils.apiUrl = backend.apiUrl();
        f.emptyContainer.findViewById(R.id.ll_empty_try).performClick();
        until(() -> f.items.size() == 12);
        assertEquals(View.VISIBLE, f.recyclerView.getVisibility());
    }
}
