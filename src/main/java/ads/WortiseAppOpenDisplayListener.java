/*
 * Replaces the Wortise load listener when AppOpenAdManager.showAd shows the app open ad, and keeps
 * the manager's state in step with the show. Showing the ad sets adShown and isShowing. A
 * dismissal or a failed show drops wortiseAppOpenAd and clears isShowing, then calls loadAd only
 * if adShown is unset and consent is obtained, not required or unknown. Only a dismissal from
 * LauncherActivity moves on to MainActivity.
 */
package ads;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import app.callbacks2.CompositeCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.wortise.ads.AdError;

import config.AdConfig;

import lantevik.landalia.activity.LauncherActivity;
import lantevik.landalia.activity.MainActivity;

public final class WortiseAppOpenDisplayListener implements com.wortise.ads.appopen.AppOpenAd.Listener {

    public final AppOpenAdManager owner;
    public final Activity activity;
    public final CompositeCallback adFlow;

    public WortiseAppOpenDisplayListener(AppOpenAdManager owner, Activity activity, CompositeCallback adFlow) {
        this.owner = owner;
        this.activity = activity;
        this.adFlow = adFlow;
    }

    @Override
    public void onAppOpenShown(@NonNull com.wortise.ads.appopen.AppOpenAd ad) {
        // adShown is global, so after this loadAd returns at once for every provider.
        AdConfig.adShown = true;
        owner.isShowing = true;
    }

    @Override
    public void onAppOpenDismissed(@NonNull com.wortise.ads.appopen.AppOpenAd ad) {
        // Clearing the ad makes isAdAvailable false for the next showAd or loadAd.
        owner.wortiseAppOpenAd = null;
        owner.isShowing = false;

        // CLEAR_TOP plus finish leaves MainActivity in place of the launch screen, while the user
        // stays on any other activity.
        if (activity instanceof LauncherActivity) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }

        int consentStatus = UserMessagingPlatform.getConsentInformation(owner.context).getConsentStatus();
        // A REQUIRED consent status keeps this false, as does a set adShown, and then no new load
        // starts.
        boolean shouldPreload = !AdConfig.adShown &&
                (consentStatus == ConsentInformation.ConsentStatus.OBTAINED ||
                        consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                        consentStatus == ConsentInformation.ConsentStatus.UNKNOWN);

        if (shouldPreload) {
            owner.loadAd(activity);
        }
    }

    @Override
    public void onAppOpenFailedToShow(@NonNull com.wortise.ads.appopen.AppOpenAd ad, @NonNull AdError adError) {
        // Same reset as a dismissal, but the current activity stays on screen.
        owner.wortiseAppOpenAd = null;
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

    /**
     * Loading finished before showAd attached this listener, so the load callbacks here do
     * nothing.
     */
    @Override
    public void onAppOpenLoaded(@NonNull com.wortise.ads.appopen.AppOpenAd ad) {
    }

    @Override
    public void onAppOpenFailedToLoad(@NonNull com.wortise.ads.appopen.AppOpenAd ad, @NonNull AdError adError) {
    }

    @Override
    public void onAppOpenImpression(@NonNull com.wortise.ads.appopen.AppOpenAd ad) {
    }

    @Override
    public void onAppOpenClicked(@NonNull com.wortise.ads.appopen.AppOpenAd ad) {
    }
}
