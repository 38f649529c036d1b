/*
 * Stores each loaded AdMob interstitial in the shared static field. Load failures are not
 * overridden, so a previous ad stays in place.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        AdMobInterstitialLoader.interstitialAd = ad;
    }
}
