/*
 * Opens PodcastsByActivity for one podcast, given by id and name extras, against the local
 * backend. The first test loads four episodes, scrolls to ask for page 2 and filters with the
 * toolbar search. It then checks that tapping the single match starts playback with the full
 * episode list and the match's position in it. The second test covers the server-down error and
 * retry, the description button opening WebActivity, and a reply with success -1 that shows an
 * unauthorized dialog and leaves the list empty. AppUtils.apiUrl and AdConfig.adsEnabled are
 * static, so restore resets them after every test.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import org.robolectric.shadows.ShadowDialog;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import config.AdConfig;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import testsupport.Host;
import testsupport.ListViews;

@RunWith(RobolectricTestRunner.class)
public class PodcastsByActivityTest {
    /**
     * Real API URL, saved only by the test that swaps it. It stays null otherwise, so restore
     * leaves apiUrl alone.
     */
    private String api;

    @After
    public void restore() {
        AdConfig.adsEnabled = false;
        if (api != null) AppUtils.apiUrl = api;
    }

    /**
     * Builds the screen from an intent with id and name, then runs the looper 500 ms so the first
     * page load has finished.
     */
    private static PodcastsByActivity open(String id, String name) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PodcastsByActivity.class).putExtra("id", id).putExtra("name", name);
        PodcastsByActivity a = Robolectric.buildActivity(PodcastsByActivity.class, in).setup().get();
        Host.idleFor(500);
        return a;
    }

    @Test
    public void episodesPageToEndAndTappedEpisodePlays() throws Exception {
        Host.start();
        PodcastsByActivity a = open("1", "Morning Conversations");
        assertEquals(4, a.items.size());
        ListViews.scrollDown(a.recyclerView);
        Host.idleFor(500);
        // Scrolling down starts the page-2 request: isLoading is TRUE, page is 2 and no error
        // message is shown.
        assertEquals(Boolean.TRUE, a.isLoading);
        assertEquals(2, a.page);
        assertNull(ListViews.emptyText(a.emptyLayout));
        // The in-list search keeps "Episode 3"; its row plays that episode of the whole list.
        ListViews.search(a.findViewById(R.id.toolbar_audio), "episode 3");
        Host.idleFor(300);
        assertEquals(1, a.adapter.getItemCount());
        // The tapped row is position 0 of the filtered adapter, yet playPosition is 2, the
        // episode's index in the unfiltered list of four.
        ListViews.row(a.recyclerView, 0).findViewById(R.id.rl_podcasts_list).performClick();
        Host.idleFor(200);
        Intent s = Shadows.shadowOf(a).getNextStartedService();
        assertEquals("action.ACTION_PLAY", s.getAction());
        // The tag is "podcasts" followed by the podcast name, and isRadio is FALSE for podcast
        // playback.
        assertEquals("podcastsMorning Conversations", AdConfig.playlistTag);
        assertEquals(2, AdConfig.playPosition);
        assertEquals(4, AdConfig.playList.size());
        assertEquals("Morning Conversations - Episode 3", AdConfig.playList.get(2).title);
        assertEquals(Boolean.FALSE, AdConfig.isRadio);
    }

    @Test
    public void serverDownErrorRetryUnauthorizedRowAndDescriptionPage() throws Exception {
        api = Host.start().apiUrl();
        AppUtils.apiUrl = ListViews.DOWN;
        PodcastsByActivity a = open("3", "Faith Today");
        assertEquals(a.getString(R.string.err_server_not_connected), ListViews.emptyText(a.emptyLayout));
        AppUtils.apiUrl = api;
        ListViews.retry(a.emptyLayout);
        Host.idleFor(500);
        assertEquals(4, a.items.size());
        assertNull(ListViews.emptyText(a.emptyLayout));
        a.findViewById(R.id.fab_d).performClick();
        Intent web = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The description URL is the API URL with api.php replaced by radio_description.php and
        // the podcast id as pod_id.
        assertEquals(api.replace("api.php", "radio_description.php?pod_id=3"), web.getStringExtra("web_url"));

        // One-off server that always answers with a success -1 row and a message; finally stops
        // it.
        HttpServer s = ListViews.fixedReply("{\"LANTEVIK_APP\":[{\"success\":\"-1\",\"MSG\":\"Licence revoked\"}]}");
        try {
            AppUtils.apiUrl = ListViews.apiUrl(s);
            PodcastsByActivity b = open("3", "Faith Today");
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals(a.getString(R.string.err_unauthorized_access), ((TextView) d.findViewById(R.id.tv_dialog_title)).getText().toString());
            assertEquals("Licence revoked", ((TextView) d.findViewById(R.id.tv_dialog_msg)).getText().toString());
            assertTrue(b.items.isEmpty());
            // isLoaded stays FALSE after the rejected reply.
            assertEquals(Boolean.FALSE, b.isLoaded);
        } finally {
            s.stop(0);
        }
    }
}
