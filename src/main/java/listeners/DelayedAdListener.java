/*
 * Keeps the newest Yandex interstitial in one static slot on YandexInterstitialLoader, so
 * whichever code shows ads reads that slot.
 */
package listeners;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import ads.YandexInterstitialLoader;

/** Yandex interstitial load listener (kind 22): keeps the loaded ad for the next show, drops it on a failure. */
public final class DelayedAdListener implements InterstitialAdLoadListener {
    /**
     * Stored from the constructor; neither callback reads it.
     */
    public final int kind;

    public DelayedAdListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        // Overwrites any earlier ad, so only the latest load is kept.
        YandexInterstitialLoader.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(AdRequestError error) {
        // Clearing the slot on failure means a show attempt finds null instead of an earlier ad.
        YandexInterstitialLoader.interstitialAd = null;
    }
}
