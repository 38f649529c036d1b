/*
 * Loads and shows a single app open ad for whichever provider AdConfig.adNetwork names, while the
 * provider listeners write their results back into this object's public fields. loadAd starts a
 * load only when adShown is unset, no load is pending and no usable ad is held, and it marks
 * isLoading until a load callback clears it. showAd either shows the held ad through a display
 * listener or, when no ad is usable, starts a consent-gated load and returns, so the ad appears
 * only on a later call.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import app.callbacks2.CompositeCallback;

import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.startapp.sdk.adsbase.StartAppAd;

import config.AdConfig;

/**
 * Holds one app open ad per provider; AdConfig.adNetwork picks which field and load path are
 * used.
 */
public final class AppOpenAdManager {

    // --- Fields ---
    public Context context;
    /**
     * A boxed Boolean that may be null. showAd compares it with Boolean.TRUE, so null counts as
     * not showing.
     */
    public Boolean isShowing;
    /**
     * Set in loadAd and cleared by every load callback; while it is true, further loads are
     * skipped.
     */
    public boolean isLoading;
    /**
     * Epoch milliseconds of the last successful load, set by the load listeners and compared in
     * isAdAvailable.
     */
    public long loadTime;
    /** Reset by MyApplication.onCreate: no ad in hand and no pending load callback yet. */
    public Object ad;
    public Object callback;

    public AppOpenAd admobAppOpenAd;

    public MaxAppOpenAd maxAppOpenAd;
    public StartAppAd startAppAd;
    public com.wortise.ads.appopen.AppOpenAd wortiseAppOpenAd;

    // --- Helper Methods ---

    // Loaded AdMob and Wortise ads count as available for four hours
    public boolean isAdAvailable() {
        switch (AdConfig.adNetwork) {
            case "admob":
                // 4L * 3600000 is 14,400,000 ms, and the test is strict: an ad aged 14,399,999 ms
                // still counts as usable, while one aged 14,400,000 ms does not.
                return admobAppOpenAd != null && (System.currentTimeMillis() - loadTime < (4L * 3600000));

            case "applovin":
                return maxAppOpenAd != null && maxAppOpenAd.isReady();

            case "wortise":
                return wortiseAppOpenAd != null && wortiseAppOpenAd.isAvailable() && (System.currentTimeMillis() - loadTime < (4L * 3600000));

            // Every other network, startapp and meta included, reports no usable ad.
            default:
                return false;
        }
    }

    /**
     * The provider SDKs receive the context parameter, not the field of the same name.
     */
    public void loadAd(Context context) {
        if (Boolean.TRUE.equals(AdConfig.adShown)) {
            return;
        }

        if (isLoading || isAdAvailable()) {
            return;
        }
        // Set before the provider call, so a second loadAd during the load returns at the guard
        // above.
        isLoading = true;

        switch (AdConfig.adNetwork) {
            case "wortise":
                wortiseAppOpenAd = new com.wortise.ads.appopen.AppOpenAd(context, AdConfig.wortiseAppOpenId);
                wortiseAppOpenAd.setListener(new WortiseAppOpenLoadListener(this));
                wortiseAppOpenAd.loadAd();
                break;

            case "applovin":
                maxAppOpenAd = new MaxAppOpenAd(AdConfig.applovinAppOpenId, context);
                maxAppOpenAd.setListener(new AppLovinAppOpenListener(this));
                maxAppOpenAd.loadAd();
                break;

            case "startapp":
                startAppAd = new StartAppAd(context);
                startAppAd.loadAd(new StartAppAppOpenListener(this));
                break;

            case "meta":
            // meta uses the same AdMob request and load callback as admob.
            case "admob":
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(context, AdConfig.appOpenId, request, new AdMobAppOpenLoadCallback(this));
                break;

            default:
                break;
        }
    }

    public void showAd(Activity activity) {
        CompositeCallback adFlow = new CompositeCallback(3);

        if (Boolean.TRUE.equals(isShowing)) {
            return;
        }

        // Without a usable ad nothing is shown now: a load may start, and the ad can only appear
        // on a later showAd call.
        if (!isAdAvailable()) {
            int consentStatus = UserMessagingPlatform.getConsentInformation(context).getConsentStatus();
            if (!AdConfig.adShown && (consentStatus == ConsentInformation.ConsentStatus.OBTAINED ||
                    consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                    consentStatus == ConsentInformation.ConsentStatus.UNKNOWN)) {
                loadAd(activity);
            }
            return;
        }

        switch (AdConfig.adNetwork) {
            case "wortise":
                wortiseAppOpenAd.setListener(new WortiseAppOpenDisplayListener(this, activity, adFlow));
                // The listener is attached before the show so every display event reaches it.
                // isShowing is set before the show so a reentrant showAd returns at its guard.
                isShowing = true;
                wortiseAppOpenAd.showAd(activity);
                break;

            case "applovin":
                maxAppOpenAd.setListener(new AppLovinDisplayListener(this, activity, adFlow));
                isShowing = true;
                maxAppOpenAd.showAd();
                break;

            case "startapp":
                startAppAd.showAd(new AppLovinDisplayListener(this, activity, adFlow));
                isShowing = true;
                break;

            case "admob":
                admobAppOpenAd.setFullScreenContentCallback(new AdMobFullScreenCallback(this, activity, adFlow));
                isShowing = true;
                admobAppOpenAd.show(activity);
                break;

            default:
                break;
        }
    }
}
