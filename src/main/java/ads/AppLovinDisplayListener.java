/*
 * Tracks the display of an app open ad for AppOpenAdManager.showAd on two paths: StartApp through
 * AdDisplayListener and AppLovin MAX through MaxAdListener. The StartApp callbacks clear
 * startAppAd, the MAX callbacks clear maxAppOpenAd, and every end-of-show callback also resets
 * isShowing. After a hide from LauncherActivity it opens MainActivity and finishes the launcher.
 * After a hide or a failed display it calls owner.loadAd only when adShown is unset and consent is
 * obtained, not required or unknown. The MAX load callbacks are empty because
 * AppLovinAppOpenListener keeps the load state, and this listener replaces it at show time.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import app.callbacks2.CompositeCallback;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import config.AdConfig;

public final class AppLovinDisplayListener implements AdDisplayListener, MaxAdListener {

    public final AppOpenAdManager owner;
    public final Activity activity;
    public final CompositeCallback adFlow;

    public AppLovinDisplayListener(AppOpenAdManager owner, Activity activity, CompositeCallback adFlow) {
        this.owner = owner;
        this.activity = activity;
        this.adFlow = adFlow;
    }

    @Override
    public void adClicked(Ad ad) {}

    @Override
    public void adDisplayed(Ad ad) {
        // Once adShown is set, loadAd and the preload checks below stop all further loads.
        AdConfig.adShown = true;
        // adDisplayed and onAdDisplayed set the same two fields, so both providers leave the
        // manager in the same shown state.
        owner.isShowing = true;
    }

    @Override
    public void adHidden(Ad ad) {
        // Only the StartApp ad is dropped here, and maxAppOpenAd is left as it is.
        owner.startAppAd = null;
        owner.isShowing = false;
        // Only a launch screen is replaced: MainActivity is started with CLEAR_TOP and the
        // launcher finishes, while any other activity stays on screen.
        if (activity instanceof lantevik.landalia.activity.LauncherActivity) {
            android.content.Intent intent = new android.content.Intent(activity, lantevik.landalia.activity.MainActivity.class);
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
        int consentStatus = com.google.android.ump.UserMessagingPlatform.getConsentInformation(owner.context).getConsentStatus();
        // The preload needs both conditions, so for example a REQUIRED status gives false even
        // when adShown is unset.
        boolean shouldPreload = !AdConfig.adShown &&
                (consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.OBTAINED
                        || consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.NOT_REQUIRED
                        || consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.UNKNOWN);
        if (shouldPreload) {
            owner.loadAd(activity);
        }
    }

    @Override
    public void adNotDisplayed(Ad ad) {
        // A StartApp ad that could not be shown is dropped without leaving the current activity.
        owner.startAppAd = null;
        owner.isShowing = false;
        int consentStatus = com.google.android.ump.UserMessagingPlatform.getConsentInformation(owner.context).getConsentStatus();
        boolean shouldPreload = !AdConfig.adShown &&
                (consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.OBTAINED
                        || consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.NOT_REQUIRED
                        || consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.UNKNOWN);
        if (shouldPreload) {
            owner.loadAd(activity);
        }
    }

    /**
     * Empty, because loading has finished by show time and AppLovinAppOpenListener has already
     * cleared isLoading.
     */
    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {}

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {}

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
        // Dropping the ad makes isAdAvailable false, so it no longer blocks loadAd.
        owner.maxAppOpenAd = null;
        owner.isShowing = false;

        int consentStatus = com.google.android.ump.UserMessagingPlatform.getConsentInformation(owner.context).getConsentStatus();
        boolean shouldPreload = !AdConfig.adShown &&
                (consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.OBTAINED
                        || consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.NOT_REQUIRED
                        || consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.UNKNOWN);
        if (shouldPreload) {
            owner.loadAd(activity);
        }
    }

    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {
        AdConfig.adShown = true;
        owner.isShowing = true;
    }

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {
        // Dropping the MAX ad makes isAdAvailable false in the applovin case, so it does not block
        // the guarded loadAd below.
        owner.maxAppOpenAd = null;
        owner.isShowing = false;
        if (activity instanceof lantevik.landalia.activity.LauncherActivity) {
            android.content.Intent intent = new android.content.Intent(activity, lantevik.landalia.activity.MainActivity.class);
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
        int consentStatus = com.google.android.ump.UserMessagingPlatform.getConsentInformation(owner.context).getConsentStatus();
        boolean shouldPreload = !AdConfig.adShown &&
                (consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.OBTAINED
                        || consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.NOT_REQUIRED
                        || consentStatus == com.google.android.ump.ConsentInformation.ConsentStatus.UNKNOWN);
        if (shouldPreload) {
            owner.loadAd(activity);
        }
    }

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {}
}
