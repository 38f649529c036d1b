package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdMobInterstitialLoader;
import ads.RewardedAdLoader;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import app.radio.ui.ClickDispatcher;
import app.storage.AppStateHelper;
import asynctask.LoadAbout;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import config.AdConfig;
import java.util.function.BooleanSupplier;
import lantevik.landalia.activity.AboutUsActivity;
import lantevik.landalia.activity.BillingSubscribeActivity;
import lantevik.landalia.activity.MyApplication;
import lantevik.landalia.activity.RadioByActivity;
import lantevik.landalia.activity.WebActivity;
import listener.SessionHandler;
import model.RadioItem;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

/** J41 reward credits and the premium upsell, J42 ads that answer no fill (ApiClient's ad rules). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() throws Exception {
        AppUtils.apiUrl = Host.start().apiUrl();
    }

    @After
    public void tearDown() {
        AdConfig.adsEnabled = false;
    }

    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 160 && !condition.getAsBoolean(); i++) {
            Host.idleFor(50);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** The server's app_details through the app's loader (as the launcher and main screen load it). */
    public static void loadConfig(Context c) throws InterruptedException {
        boolean[] done = {false};
        new LoadAbout(c, new SessionHandler() {
            public void onStart() {}

            public void onEnd(String result, String success, String message) {
                done[0] = true;
            }
        }).execute(null);
        until(() -> done[0]);
    }

    private static void tapRow(RadioByActivity a, int pos) {
        RecyclerView list = a.recyclerView;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.rl_radio_list).performClick();
    }

    @Test
    public void rewardedAdAddsCreditAndUpsellOpensPlans() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        loadConfig(app);
        RewardedAd.fillNextLoad();
        new RewardedAdLoader(app).loadAd();
        Host.idleFor(100);

        Intent i = new Intent(app, RadioByActivity.class).putExtra("type", app.getString(R.string.categories))
                .putExtra("id", "3").putExtra("name", "Gospel");
        RadioByActivity a = Robolectric.buildActivity(RadioByActivity.class, i).setup().get();
        until(() -> !a.itemList.isEmpty());
        int pos = 0;
        while (!Boolean.TRUE.equals(((RadioItem) a.itemList.get(pos)).isPremium)) pos++;
        tapRow(a, pos);
        AppStateHelper prefs = new AppStateHelper(a, 26);
        until(() -> prefs.getRewardAdCredit() == 2);
        assertEquals("Your Total Credit (2)", ShadowToast.getTextOfLatestToast());
        assertEquals(pos, AdConfig.playPosition);
        assertEquals("action.ACTION_PLAY", Shadows.shadowOf(a).getNextStartedService().getAction());

        // Without a filled ad nothing is credited.
        a.getSharedPreferences("APPLICATION_ID_app_settings", 0).edit().putInt("reward_ad_credit", 0).commit();
        tapRow(a, pos);
        until(() -> "Display Failed".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(a).getNextStartedService());
        assertEquals(0, prefs.getRewardAdCredit());

        new ClickDispatcher(new ApiClient(a), 13).onClick(a.recyclerView);
        Dialog upsell = ShadowDialog.getLatestDialog();
        assertTrue(upsell.isShowing());
        upsell.findViewById(R.id.tv_dialog_no).performClick();
        assertFalse(upsell.isShowing());
        assertEquals(BillingSubscribeActivity.class.getName(), Shadows.shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adsWithoutFillLeaveActionsAndContainersAlone() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        loadConfig(app);
        assertTrue(AdConfig.adsEnabled && AdConfig.isInterstitialAd);
        new AdMobInterstitialLoader(app).loadAd();
        Host.idleFor(100);
        assertNull(AdMobInterstitialLoader.interstitialAd);

        // Every click of a gated row reaches its action, also the one the interstitial was due on.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ShadowActivity sa = Shadows.shadowOf(about);
        for (int n = 0; n < AdConfig.interstitialClicks; n++) {
            about.findViewById(R.id.ll_share).performClick();
            assertEquals(Intent.ACTION_CHOOSER, sa.getNextStartedActivity().getAction());
        }

        Intent web = new Intent(app, WebActivity.class).putExtra("web_url", AppUtils.apiUrl.replace("api.php", "data.php?terms"));
        WebActivity w = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        Host.idleFor(100);
        ViewGroup banner = w.findViewById(R.id.ll_adView);
        assertEquals(1, banner.getChildCount());
        assertEquals(0, ((AdView) banner.getChildAt(0)).getChildCount());

        MyApplication application = (MyApplication) app;
        assertNull(application.adManager.admobAppOpenAd);
        assertNotEquals(Boolean.TRUE, application.adManager.isShowing);
        assertFalse(application.adManager.isAdAvailable());
    }
}
