// Stand-in for Yandex Mobile Ads' InterstitialAdLoader: every load answers no fill (onAdFailedToLoad).
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public class InterstitialAdLoader {
    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {}

    public void setAdLoadListener(InterstitialAdLoadListener listener) { this.listener = listener; }

    /**
     * Always posts a no-fill failure; the Yandex loader actually requests an ad.
     */
    public void loadAd(AdRequestConfiguration configuration) {
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(new AdRequestError(4, "Ad request completed successfully, but there are no ads available.")));
    }
}
