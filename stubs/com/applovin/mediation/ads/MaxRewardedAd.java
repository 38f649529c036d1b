// Stand-in for AppLovin MAX's MaxRewardedAd: every load answers no fill.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxRewardedAd {
    private final String adUnitId;
    private MaxAdListener listener;

    private MaxRewardedAd(String adUnitId) { this.adUnitId = adUnitId; }

    /**
     * Returns a new object on each call, while the SDK reuses one per ad unit id.
     */
    public static MaxRewardedAd getInstance(String adUnitId, Context context) { return new MaxRewardedAd(adUnitId); }

    public void setListener(MaxAdListener listener) { this.listener = listener; }
    public void loadAd() { MaxError.failLoad(listener, adUnitId); }
    public boolean isReady() { return false; }
}
