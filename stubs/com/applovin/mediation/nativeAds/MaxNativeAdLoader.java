// Stand-in for AppLovin MAX's MaxNativeAdLoader: every load answers no fill (onNativeAdLoadFailed).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }

    /**
     * Unlike the SDK, fetches nothing; a set listener always gets a 204 no-fill.
     */
    public void loadAd() {
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoadFailed(adUnitId, new MaxError(204, "No Fill")));
    }
}
