// Stand-in for Google Mobile Ads (AdMob)'s AdLoader for native ads: no fill (nothing is delivered) unless a test calls fillNextLoad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private static int testFill;
    private final NativeAd.OnNativeAdLoadedListener listener;

    AdLoader(NativeAd.OnNativeAdLoadedListener listener) { this.listener = listener; }

    // Test hook: the next loadAds call delivers up to this many test native ads.
    public static void fillNextLoad(int count) { testFill = count; }

    /**
     * Always false, even while posted test ads are pending, while the SDK reports true during a
     * load.
     */
    public boolean isLoading() { return false; }

    public void loadAds(AdRequest request, int maxNumberOfAds) {
        int n = Math.min(testFill, maxNumberOfAds);
        testFill = 0;
        if (listener == null) return;
        for (int i = 0; i < n; i++) {
            NativeAd ad = new NativeAd("Test ad " + (i + 1));
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(ad));
        }
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(listener); }
    }
}
