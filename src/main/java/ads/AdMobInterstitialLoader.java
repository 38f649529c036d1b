/*
 * Starts an AdMob interstitial load whose request carries the AdMobAdapter extras bundle built
 * from the pair "npa","1". InterstitialLoadCallback then stores the loaded ad in the static
 * interstitialAd.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import config.AdConfig;

import adutil.AdBundles;

public final class AdMobInterstitialLoader {
    // --- Fields ---
    public final Context context;
    /**
     * Static, so every loader instance and every reader share one ad. Each successful load
     * overwrites it, and a failed load leaves the previous ad in place.
     */
    public static InterstitialAd interstitialAd;

    // --- Constructor ---
    public AdMobInterstitialLoader(@NonNull Context context) {
        this.context = context;
    }

    // --- Public Methods ---
    public void loadAd() {
        Bundle bundle = AdBundles.bundleOf("npa","1");

        // Build ad request
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class,bundle)
                .build();

        // Load interstitial ad
        InterstitialAd.load(
                context,
                AdConfig.admobInterstitialId,
                adRequest,
                new InterstitialLoadCallback()
        );
    }
}
