/*
 * Tests the home dashboard. get_home fills DashboardHomeFragment with HomeSection rows in a fixed
 * order of types, an empty playlist is seeded from the first station section, and a station tap
 * sets the playlist tag and position and starts PlayerService. That intent is then fed to a real
 * PlayerService, checking that ExoPlayer plays the tapped item and the recent database records it.
 * Other tests cover taps on genre cards, banner pages and the latest view-all link, plus the error
 * row and its retry. Rows are read only after the list is measured and laid out, and tearDown
 * releases the static player.
 */
package app.ui;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.home.BannerViewHolder;
import app.home.CategoryRowViewHolder;
import app.home.RadioRowViewHolder;
import app.home.HomeRadioViewHolder;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import backend.LocalBackend;
import config.AdConfig;
import data.RecentDatabase;
import lantevik.landalia.activity.MainActivity;
import lantevik.landalia.activity.PlayerService;
import lantevik.landalia.activity.RadioByActivity;
import model.RadioItem;
import models.HomeSection;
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

@RunWith(RobolectricTestRunner.class)
public class DashboardHomeFragmentTest {
    LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.start();
        AdConfig.playList.clear();
        AdConfig.playlistTag = "";
        // playPosition is reset so the seeding and tap checks start from position 0 and not from a
        // value left by another test.
        AdConfig.playPosition = 0;
    }

    @After
    public void tearDown() {
        AppUtils.apiUrl = backend.apiUrl();
        AdConfig.adsEnabled = false;
        AdConfig.playList.clear();
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents();
        // The static player lives on between tests; releasing it and setting it to null keeps one
        // test's playback from reaching the next.
        if (PlayerService.exoPlayer != null) {
            PlayerService.exoPlayer.release();
            PlayerService.exoPlayer = null;
        }
    }

    /**
     * Waits until the fragment tagged nav_home exists and its progress view is hidden. The
     * one-element array lets the lambda store the fragment it found so it can be returned.
     */
    public static DashboardHomeFragment home(MainActivity a) throws Exception {
        DashboardHomeFragment[] f = {null};
        until(() -> (f[0] = (DashboardHomeFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.nav_home))) != null
                && f[0].progressView.getVisibility() != View.VISIBLE);
        return laidOut(f[0]);
    }

    /**
     * Robolectric does no real layout here, so the list is measured and laid out at 1080 by 8000
     * pixels, tall enough for all section rows to get view holders.
     */
    static DashboardHomeFragment laidOut(DashboardHomeFragment f) {
        f.recyclerView.measure(0, 0);
        f.recyclerView.layout(0, 0, 1080, 8000);
        return f;
    }

    /**
     * Returns null for a position that has no laid-out holder.
     */
    static RecyclerView.ViewHolder row(DashboardHomeFragment f, int position) {
        return f.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Home feed from get_home; a station tap in the radio row queues that row, and the player plays it. */
    @Test
    public void homeFeedListsSectionsAndRadioTapPlaysThroughPlayerService() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardHomeFragment f = home(a);
        String[] types = {"slider", "category", "radio", "countries", "podcasts", "recent", "trending", "latest"};
        for (int i = 0; i < types.length; i++) {
            assertEquals(types[i], ((HomeSection) f.items.get(i)).type);
        }
        assertEquals("Editor's Picks", ((HomeSection) f.items.get(2)).title);
        assertEquals(View.GONE, f.emptyView.getVisibility());
        // the empty queue was filled from the first section with stations
        assertEquals("Lilongwe Hits FM", AdConfig.playList.get(0).title);

        RadioRowViewHolder radios = (RadioRowViewHolder) row(f, 2);
        assertEquals("Editor's Picks", radios.titleView.getText().toString());
        // The nested radio list has its own holder at adapter position 3; its name text is kept so
        // it can be compared with what the player plays.
        HomeRadioViewHolder station = (HomeRadioViewHolder) radios.recyclerView.findViewHolderForAdapterPosition(3);
        String title = station.name.getText().toString();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        station.container.performClick();
        Host.idleFor(200);
        // The tag is "home-" followed by the section title.
        assertEquals("home-Editor's Picks", AdConfig.playlistTag);
        assertEquals(3, AdConfig.playPosition);
        Intent play = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PlayerService.class.getName(), play.getComponent().getClassName());
        assertEquals("action.ACTION_PLAY", play.getAction());

        // the service started with that intent plays the tapped station of the queue the list set
        Robolectric.buildService(PlayerService.class, play).create().startCommand(0, 1);
        Host.idleFor(300);
        // The player's current index equals playlist position 3, so the service built its queue
        // from AdConfig.playList.
        assertEquals(3, PlayerService.exoPlayer.getCurrentMediaItemIndex());
        assertEquals(title, String.valueOf(PlayerService.exoPlayer.getCurrentMediaItem().mediaMetadata.title));
        RecentDatabase recent = new RecentDatabase(a);
        // The played station's id comes first among the recent ids, so the newest entry is listed
        // first.
        assertEquals(((RadioItem) AdConfig.playList.get(3)).id, recent.getRecentIds().get(0));
        recent.close();
    }

    /** A genre card opens its stations, a banner its stations, view-all of latest the Latest tab. */
    @Test
    public void sectionTapsOpenTheirScreens() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardHomeFragment f = home(a);
        f.recyclerView.getAdapter().notifyDataSetChanged(); // the rows are bound once more
        // Laid out again so the rows bound once more have positions and bounds before they are
        // read.
        laidOut(f);

        RecyclerView genres = ((CategoryRowViewHolder) row(f, 1)).recyclerView;
        View card = genres.findViewHolderForAdapterPosition(1).itemView;
        // The touch point is 5 pixels inside the card's top-left corner, in the nested list's
        // coordinates.
        float x = card.getLeft() + 5, y = card.getTop() + 5;
        long t = SystemClock.uptimeMillis();
        // A down event and then an up event 50 ms later are sent to the nested list itself, so its
        // own touch handling sees a tap instead of a performClick on the card.
        genres.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        genres.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.idleFor(200);
        Intent open = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(RadioByActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(a.getString(R.string.categories), open.getStringExtra("type"));
        assertEquals("2", open.getStringExtra("id"));
        assertNull(Shadows.shadowOf(a).getNextStartedActivity()); // one tap, one screen

        BannerViewHolder slider = (BannerViewHolder) row(f, 0);
        // The banner page is found by the tag the pager sets on the view at position 0.
        slider.pager.findViewWithTag("ENCHANTED_VIEWPAGER_POSITION0").performClick();
        Host.idleFor(200);
        open = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(RadioByActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("id"));

        // Laid out again before row 7 is read, so the latest section's holder exists.
        laidOut(f);
        ((app.home.LatestRowViewHolder) row(f, 7)).viewAllLayout.performClick();
        Host.idleFor(100);
        app.radio.ui.LatestFragment latest = (app.radio.ui.LatestFragment) a.getSupportFragmentManager().findFragmentByTag(a.getString(R.string.latest));
        // The tab change loads asynchronously; the wait ends when the latest list holds 10
        // stations.
        until(() -> latest.items.size() == 10);
        assertTrue(a.toggleLatest.isActive());
    }

    /** No answer from the server: the error row shows; its retry loads the feed once the server answers. */
    @Test
    public void serverDownShowsErrorAndRetryLoads() throws Exception {
        // Set before the activity is built, so the very first home request already goes to an
        // address where no server answers.
        AppUtils.apiUrl = "http://127.0.0.1:9/api.php";
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        DashboardHomeFragment f = home(a);
        assertEquals(View.VISIBLE, f.emptyView.getVisibility());
        assertEquals(a.getString(R.string.err_server), ((TextView) f.emptyView.findViewById(R.id.tv_empty_msg)).getText().toString());
        AppUtils.apiUrl = backend.apiUrl();
        f.emptyView.findViewById(R.id.ll_empty_try).performClick();
        until(() -> f.recyclerView.getVisibility() == View.VISIBLE);
        // Index 1 being the "Genres" section shows that the retry loaded the full feed.
        assertEquals("Genres", ((HomeSection) f.items.get(1)).title);
    }
}
