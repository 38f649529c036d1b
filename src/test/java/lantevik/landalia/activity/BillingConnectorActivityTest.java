/*
 * Tests the checkout screen end to end against the local server that Host.start() brings up.
 * Helpers set which products and existing purchases BillingClient reports, and open the screen
 * with the extras the plan list passes on. The settings file that holds islogged and isSubscribed
 * ties the steps together. A successful purchase must show up in three places: that file, the
 * purchase_store preferences and the server's user profile. The failure test runs three screens in
 * sequence, and each case depends on the state the previous one left.
 */
package lantevik.landalia.activity;

import static lantevik.landalia.activity.BillingSubscribeActivityTest.login;
import static testsupport.Waits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;

import api.ApiClient;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.m_2;
import java.util.Collections;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

/** J40 purchase: Play purchase through the billing stand-in, recorded by the server, then subscribed. */
@RunWith(RobolectricTestRunner.class)
public class BillingConnectorActivityTest {

    @Before
    public void setUp() throws Exception {
        // Each test gets a freshly started local server, and the static API address points the app
        // at it.
        AppUtils.apiUrl = Host.start().apiUrl();
    }

    @After
    public void tearDown() {
        // BillingClient keeps its test products and purchases in static state, so they are cleared
        // here to keep them from carrying into the next test.
        BillingClient.setTestProducts(null);
        BillingClient.setTestPurchases(null);
    }

    private static void offerMonthly() {
        // "premium_monthly" must match the product_id extra that checkout() sends, or the screen
        // reports that the product does not exist.
        m_2 product = new m_2("premium_monthly", "subs", "Monthly", "USD 2.99");
        product.h = Collections.singletonList(new l_2("offer-monthly"));
        BillingClient.setTestProducts(Collections.singletonList(product));
    }

    private static void buyMonthly() throws Exception {
        // The reported purchase carries token "token-42", which the first test later expects to
        // find stored under purchase_token.
        BillingClient.setTestPurchases(Collections.singletonList(new Purchase(
                "{\"productId\":\"premium_monthly\",\"purchaseToken\":\"token-42\",\"purchaseState\":1}", "sig")));
    }

    private static BillingConnectorActivity checkout() throws Exception {
        Intent i = new Intent().putExtra("product_id", "premium_monthly").putExtra("plan_id", "1")
                .putExtra("plan_name", "Monthly").putExtra("plan_price", "2.99")
                .putExtra("plan_duration", "30").putExtra("plan_currency", "USD");
        // The component is set explicitly with the app's package name and this activity's class
        // before the activity is built.
        BillingConnectorActivity a = Robolectric.buildActivity(BillingConnectorActivity.class,
                i.setClassName("app.online.malawi.radio1", BillingConnectorActivity.class.getName())).setup().get();
        // Gives the billing connection 200 ms to settle, so that connect-time toasts are already
        // shown when the caller checks or clicks.
        Host.idleFor(200);
        return a;
    }

    private static SharedPreferences prefs(BillingConnectorActivity a) {
        // This is the same preferences file that login() writes islogged into and where the screen
        // records isSubscribed.
        return a.getSharedPreferences("APPLICATION_ID_app_settings", 0);
    }

    @Test
    public void testPurchaseIsRecordedByServerAndSubscribes() throws Exception {
        offerMonthly();
        buyMonthly();
        BillingConnectorActivity a = checkout();
        // Signing in after the screen opens is enough, because the sign-in state is only read when
        // the purchase button is pressed.
        login(a);
        a.findViewById(R.id.tv_btn_purchase).performClick();
        // Recording the purchase is asynchronous, so the test polls until the isSubscribed flag
        // appears before checking the toast.
        until(() -> prefs(a).getBoolean("isSubscribed", false));
        assertEquals("Subscription activated", ShadowToast.getTextOfLatestToast());
        assertEquals("token-42", a.getSharedPreferences("purchase_store", 0).getString("purchase_token", ""));

        // Asks the server for the profile of uid "1", the account login() saved, and reads the
        // first entry of the LANTEVIK_APP array.
        JSONObject user = new JSONObject(AppUtils.executeRequest(new ApiClient(a).getApiRequest("user_profile", 0,
                "", "", "", "", "1", "", "", "", "", "", "", "", null))).getJSONArray("LANTEVIK_APP").getJSONObject(0);
        assertTrue(user.getBoolean("is_subscribed"));
        // "1" is the plan_id extra that checkout() passed, so the server stored the plan the
        // screen was opened for.
        assertEquals("1", user.getString("subscription_plan"));
    }

    @Test
    public void withoutTestPurchaseNothingIsBought() throws Exception {
        // Product unknown to Play: reported at connect and again on the purchase button.
        BillingConnectorActivity a = checkout();
        // With no products set, the message already appears while the screen connects, before any
        // click.
        assertEquals("Product does not exist", ShadowToast.getTextOfLatestToast());
        login(a);
        // The toast is reset so the next assertion proves that the click raised the message again,
        // rather than matching the one left from connecting.
        ShadowToast.reset();
        a.findViewById(R.id.tv_btn_purchase).performClick();
        assertEquals("Product does not exist", ShadowToast.getTextOfLatestToast());

        // Product offered, but the stand-in's purchase flow answers cancelled.
        offerMonthly();
        BillingConnectorActivity b = checkout();
        b.findViewById(R.id.tv_btn_purchase).performClick();
        // The cancelled result arrives asynchronously, so the test idles for 300 ms before reading
        // the toast.
        Host.idleFor(300);
        assertEquals("User pressed back or canceled a dialog", ShadowToast.getTextOfLatestToast());
        assertFalse(b.isPurchased);
        // A null plan_id shows that nothing was written to purchase_store for the cancelled
        // attempt.
        assertNull(b.getSharedPreferences("purchase_store", 0).getString("plan_id", null));
        assertFalse(prefs(b).getBoolean("isSubscribed", false));

        // A purchase the server refuses (no signed-in account) leaves the app unsubscribed.
        b.getSharedPreferences("APPLICATION_ID_app_settings", 0).edit().clear().commit();
        // The clear above also removed the islogged flag that login(a) wrote, because all three
        // screens share the app's preferences; that is what leaves screen c signed out.
        buyMonthly();
        BillingConnectorActivity c = checkout();
        c.findViewById(R.id.tv_btn_purchase).performClick();
        // The server refusal comes back asynchronously, so the test polls for the toast instead of
        // checking it once.
        until(() -> "Please login first".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(prefs(c).getBoolean("isSubscribed", false));
    }
}
