/*
 * Robolectric test that loads the server's app details with ads switched on. It then checks four
 * things: an interstitial load with no fill leaves no ad, share clicks on the about screen always
 * start the chooser, the web screen's banner AdView stays empty, and no app-open ad is held. Setup
 * points the API at the test host, and teardown switches ads off again.
 */
package api;

import static testsupport.Waits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;


import ads.AdMobInterstitialLoader;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import asynctask.LoadAbout;
import com.google.android.gms.ads.AdView;
import config.AdConfig;
import lantevik.landalia.activity.AboutUsActivity;
import lantevik.landalia.activity.MyApplication;
import lantevik.landalia.activity.WebActivity;
import listener.SessionHandler;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import testsupport.Host;

/** J42 ads that answer no fill (ApiClient's ad rules). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() throws Exception {
        // Points the app's API calls at the host started from testsupport.
        AppUtils.apiUrl = Host.start().apiUrl();
    }

    @After
    public void tearDown() {
        // AdConfig is static, so the ads that loadConfig enabled are switched off here to keep
        // them from carrying into later tests.
        AdConfig.adsEnabled = false;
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
        // LoadAbout runs asynchronously; the wait ends only once onEnd has set the flag, whatever
        // the result.
        until(() -> done[0]);
    }

    @Test
    public void adsWithoutFillLeaveActionsAndContainersAlone() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        loadConfig(app);
        assertTrue(AdConfig.adsEnabled && AdConfig.isInterstitialAd);
        new AdMobInterstitialLoader(app).loadAd();
        Host.idleFor(100);
        // With no fill, the static interstitial stays unset.
        assertNull(AdMobInterstitialLoader.interstitialAd);

        // Every click of a gated row reaches its action, also the one the interstitial was due on.
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        ShadowActivity sa = Shadows.shadowOf(about);
        // Loops exactly interstitialClicks times, so the click on which an interstitial would be
        // due is included.
        for (int n = 0; n < AdConfig.interstitialClicks; n++) {
            about.findViewById(R.id.ll_share).performClick();
            assertEquals(Intent.ACTION_CHOOSER, sa.getNextStartedActivity().getAction());
        }

        // Builds the terms page URL from the API URL by swapping api.php for data.php?terms.
        Intent web = new Intent(app, WebActivity.class).putExtra("web_url", AppUtils.apiUrl.replace("api.php", "data.php?terms"));
        WebActivity w = Robolectric.buildActivity(WebActivity.class, web).setup().get();
        Host.idleFor(100);
        ViewGroup banner = w.findViewById(R.id.ll_adView);
        assertEquals(1, banner.getChildCount());
        // The container holds the AdView itself, but the AdView gets no child view when there is
        // no fill.
        assertEquals(0, ((AdView) banner.getChildAt(0)).getChildCount());

        MyApplication application = (MyApplication) app;
        assertNull(application.adManager.admobAppOpenAd);
        assertNotEquals(Boolean.TRUE, application.adManager.isShowing);
        assertFalse(application.adManager.isAdAvailable());
    }
}
