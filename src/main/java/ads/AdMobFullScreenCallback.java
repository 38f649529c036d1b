/*
 * Handles the full-screen lifecycle of an AdMob app open ad that AppOpenAdManager.showAd is about
 * to show, keeping the manager's shared fields in step. On dismissal or a failed show it drops the
 * ad and clears isShowing, so isAdAvailable turns false and a later showAd can run. After a
 * dismissal from LauncherActivity it also moves on to MainActivity. Both paths then ask for a new
 * load through loadAd, but only if adShown is unset and consent is obtained, not required or
 * unknown.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.callbacks2.CompositeCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import config.AdConfig;

import lantevik.landalia.activity.LauncherActivity;
import lantevik.landalia.activity.MainActivity;

public final class AdMobFullScreenCallback extends FullScreenContentCallback {

    public final AppOpenAdManager owner;
    public final Activity activity;
    public final CompositeCallback adFlow;

    public AdMobFullScreenCallback(AppOpenAdManager owner, Activity activity, CompositeCallback adFlow) {
        this.owner = owner;
        this.activity = activity;
        this.adFlow = adFlow;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set before dismissal, so loadAd stays blocked while the ad is on screen and afterwards.
        AdConfig.adShown = true;
        owner.isShowing = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Nulling the ad makes isAdAvailable false in the admob case, so it no longer stops
        // loadAd.
        owner.admobAppOpenAd = null;
        owner.isShowing = false;

        // Only a launch screen is replaced: CLEAR_TOP plus finish leaves MainActivity in its
        // place, while any other activity stays where it is.
        if (activity instanceof LauncherActivity) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }

        int consentStatus = UserMessagingPlatform.getConsentInformation(owner.context).getConsentStatus();
        // A REQUIRED consent status alone keeps shouldPreload false, and so does a set adShown.
        boolean shouldPreload = !AdConfig.adShown &&
                (consentStatus == ConsentInformation.ConsentStatus.OBTAINED ||
                        consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                        consentStatus == ConsentInformation.ConsentStatus.UNKNOWN);

        if (shouldPreload) {
            owner.loadAd(activity);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        // A failed show clears the same state as a dismissal but never leaves the current
        // activity.
        owner.admobAppOpenAd = null;
        owner.isShowing = false;

        int consentStatus = UserMessagingPlatform.getConsentInformation(owner.context).getConsentStatus();
        boolean shouldPreload = !AdConfig.adShown &&
                (consentStatus == ConsentInformation.ConsentStatus.OBTAINED ||
                        consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                        consentStatus == ConsentInformation.ConsentStatus.UNKNOWN);

        if (shouldPreload) {
            owner.loadAd(activity);
        }
    }
}
