/*
 * Drives NotificationActivity against the local backend started by Host.start. A newly logged-in
 * user sees four notifications. A scroll asks for the next page, finds it empty and marks the list
 * as over. Tapping a row's close control removes that notification both in the list and on the
 * server. The second test points the API at an address where no server answers and checks the
 * error view, then restores the URL and uses the retry control to load the same four items.
 */
package lantevik.landalia.activity;

import static lantevik.landalia.activity.SignInActivityTest.loginNewUser;
import static testsupport.Waits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import models.NotificationItem;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

/** J38: the inbox lists the server's notifications, pages on scroll and removes a row via its X. */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /**
     * Plain Activity that serves only as the Context for loginNewUser; setUp creates a new one
     * before each test.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        // Starts the local backend first, so the login and the activity's first request have a
        // server to reach.
        Host.start();
        host = Robolectric.setupActivity(Activity.class);
    }

    /**
     * Measures and lays out the list at a fixed 1080x300 pixels so it creates child rows. Without
     * a layout pass, getChildAt(0) and findViewHolderForAdapterPosition would have no row to
     * return.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 300);
    }

    @Test
    public void inboxListsPagesAndRemovesANotification() throws Exception {
        // The returned uid is needed at the end to query the server directly for what is left.
        String uid = loginNewUser(host, "nina@example.com");
        NotificationActivity a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        // Waits for the first page. Four matches the later server query, which finds three left
        // after one removal.
        until(() -> a.items.size() == 4);
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        // Lays the list out after the data arrives, so row 0 exists.
        layout(a.recyclerView);
        assertEquals("Welcome", ((TextView) a.recyclerView.getChildAt(0).findViewById(R.id.tv_not_title)).getText().toString());

        // Scrolling near the end asks for page 2, which is empty: the list is over.
        a.recyclerView.scrollBy(0, 100);
        // The empty second page sets isOver, leaves the items at four and moves page on to 2.
        until(() -> a.isOver);
        assertEquals(4, a.items.size());
        assertEquals(2, a.page);

        // Lays the list out again after the scroll, so position 0 has a bound view holder.
        layout(a.recyclerView);
        // Keeps a reference to row 0's close view so the same view can be clicked again after its
        // row is removed.
        View close = a.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_not_close);
        close.performClick();
        until(() -> a.items.size() == 3);
        assertEquals("Notification removed", ShadowToast.getTextOfLatestToast());
        // "Welcome" was removed, so the next notification moves up to position 0.
        assertEquals("New stations", ((NotificationItem) a.items.get(0)).title);
        close.performClick(); // the removed row's X once more: its row is gone, nothing is sent
        // Gives any request started by the second click time to finish, so a second removal would
        // show in the counts below.
        Host.idleFor(300);
        assertEquals(3, a.items.size());
        // Asks the server itself for page 1 of this uid's notifications. Three left, with id "2"
        // first, shows the removal also happened on the server.
        JSONArray left = new JSONObject(AppUtils.executeRequest(new ApiClient(a).getApiRequest("get_notification", 1,
                "", "", "", "", uid, "", "", "", "", "", "", "", null))).getJSONArray("LANTEVIK_APP");
        assertEquals(3, left.length());
        assertEquals("2", left.getJSONObject(0).getString("id"));
    }

    @Test
    public void unreachableServerShowsErrorViewAndRetryLoads() throws Exception {
        loginNewUser(host, "otto@example.com");
        String url = AppUtils.apiUrl;
        // Sends all requests to an address with nothing listening. The finally block restores the
        // URL even if the wait times out.
        AppUtils.apiUrl = "http://127.0.0.1:9/api.php";
        NotificationActivity a;
        try {
            a = Robolectric.buildActivity(NotificationActivity.class).setup().get();
            // The URL is restored only after the failed load has made the empty layout visible.
            until(() -> a.emptyLayout.getVisibility() == View.VISIBLE);
        } finally {
            AppUtils.apiUrl = url;
        }
        assertEquals(a.getString(R.string.err_server_not_connected),
                ((TextView) a.emptyLayout.findViewById(R.id.tv_empty_msg)).getText().toString());
        // With the real URL back, the retry control starts a fresh load.
        a.emptyLayout.findViewById(R.id.ll_empty_try).performClick();
        until(() -> a.items.size() == 4);
        assertEquals(View.GONE, a.emptyLayout.getVisibility());
        assertTrue(a.recyclerView.getVisibility() == View.VISIBLE);
    }
}
