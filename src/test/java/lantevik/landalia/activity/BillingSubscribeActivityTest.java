/*
 * Tests the plan picker, which loads plans from the local server into a RecyclerView and then
 * hands the chosen plan to checkout. One test covers the success path: three plans are listed, the
 * row at index 1 is picked, and the started intent carries that plan's extras. The other covers
 * the failure path: an unreachable server shows the empty view with a retry, and the proceed
 * button first demands a selection and then a sign-in. The shared login() helper also serves the
 * checkout tests.
 */
package lantevik.landalia.activity;

import static testsupport.Waits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import app.storage.AppStateHelper;
import backend.LocalBackend;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

/** J40 plan list: plans come from the server (subscription_list); a picked plan goes to checkout. */
@RunWith(RobolectricTestRunner.class)
public class BillingSubscribeActivityTest {
    /**
     * Kept so the second test can switch the API address back to the working server after
     * simulating an outage.
     */
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = Host.start();
        AppUtils.apiUrl = backend.apiUrl();
    }


    /** The demo account (uid "1") as a finished sign-in leaves it. */
    static void login(Context c) {
        // The argument 26 is passed as it stands; the profile saved here is uid "1" with the
        // premium flag argument set to true.
        new AppStateHelper(c, 26).saveUserProfile("1", "Demo User", "", "demo@example.com", "", "", "", true, "", "Normal");
        // The islogged flag lives in a different preferences file from the profile, and the
        // screens check it to decide whether the user is signed in.
        c.getSharedPreferences("APPLICATION_ID_app_settings", 0).edit().putBoolean("islogged", true).commit();
    }

    private static String emptyMessage(BillingSubscribeActivity a) {
        // Reads the message TextView inside the empty view, the same view that offers the retry.
        return ((TextView) a.emptyContainer.findViewById(R.id.tv_empty_msg)).getText().toString();
    }

    @Test
    public void plansFromServerAndPickedPlanGoesToCheckout() throws Exception {
        BillingSubscribeActivity a = Robolectric.buildActivity(BillingSubscribeActivity.class).setup().get();
        // The plan list loads asynchronously, so the test waits until an adapter is attached.
        until(() -> a.planList.getAdapter() != null);
        RecyclerView list = a.planList;
        // Without an explicit measure and layout on a 1080 by 1920 area, the RecyclerView creates
        // no child rows and getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("Quarterly", ((TextView) row.findViewById(R.id.textPackName)).getText().toString());
        assertEquals("7.99", ((TextView) row.findViewById(R.id.textPrice)).getText().toString());
        assertEquals("For 90 Days", ((TextView) row.findViewById(R.id.textDay)).getText().toString());

        // The row is clicked before login() to show that the selection does not depend on being
        // signed in.
        row.performClick();
        login(a);
        a.proceedButton.performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(BillingConnectorActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("premium_quarterly", next.getStringExtra("product_id"));
        // The row at index 1 maps to plan_id "2", product "premium_quarterly" and duration "90",
        // matching the "For 90 Days" label checked above.
        assertEquals("2", next.getStringExtra("plan_id"));
        assertEquals("90", next.getStringExtra("plan_duration"));
    }

    @Test
    public void serverDownShowsRetryAndProceedNeedsPlanAndLogin() throws Exception {
        // Nothing answers at this address, which drives the screen into its server-not-connected
        // state.
        AppUtils.apiUrl = "http://127.0.0.1:9/api.php";
        BillingSubscribeActivity a = Robolectric.buildActivity(BillingSubscribeActivity.class).setup().get();
        until(() -> a.emptyContainer.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.err_server_not_connected), emptyMessage(a));
        assertEquals(View.GONE, a.planList.getVisibility());

        AppUtils.apiUrl = backend.apiUrl();
        // The retry is pressed only after the working address is restored, so the reload succeeds.
        a.emptyContainer.findViewById(R.id.ll_empty_try).performClick();
        until(() -> a.planList.getAdapter() != null);
        assertEquals(View.GONE, a.emptyContainer.getVisibility());
        assertEquals(3, a.plans.size());

        // Pressing proceed with no row picked only toasts, and the test goes on from there.
        a.proceedButton.performClick();
        assertEquals(a.getString(R.string.err_select_plan), ShadowToast.getTextOfLatestToast());
        // A layout pass is needed again so that row 0 exists and its radio button can be clicked.
        a.planList.measure(0, 0);
        a.planList.layout(0, 0, 1080, 1920);
        a.planList.getChildAt(0).findViewById(R.id.radioButton).performClick();
        assertEquals(0, a.selectedIndex);
        a.proceedButton.performClick();
        // This test never calls login(), so a valid selection still ends at the sign-in screen.
        assertEquals(a.getString(R.string.err_login_required), ShadowToast.getTextOfLatestToast());
        assertEquals(SignInActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
