/*
 * Starts a Yandex interstitial load for AdConfig.yandexInterstitialId, building a fresh
 * InterstitialAdLoader on each call and handing its load events to a DelayedAdListener built with
 * 22.
 */
package ads;

import android.content.Context;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import config.AdConfig;

import listeners.DelayedAdListener;

public final class YandexInterstitialLoader {
    // --- Fields ---
    public final Context context;
    public static InterstitialAd interstitialAd;

    // --- Constructor ---
    public YandexInterstitialLoader(Context context) {
        this.context = context;
    }

    // --- Public Methods ---
    public void loadAd() {
        AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration
                .Builder(AdConfig.yandexInterstitialId)
                .build();

        // The loader is local to this call and its listener is set before loadAd, so results
        // arrive only through that listener.
        InterstitialAdLoader yandexInterstitialAdLoader = new InterstitialAdLoader(context);
        yandexInterstitialAdLoader.setAdLoadListener(new DelayedAdListener(22));
        yandexInterstitialAdLoader.loadAd(adRequestConfiguration);
    }
}
