// Stand-in for AppLovin MAX's MaxAppOpenAd: every load answers no fill (onAdLoadFailed), so it is never ready.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }
    public void loadAd() { MaxError.failLoad(listener, adUnitId); }
    public boolean isReady() { return false; }
    /**
     * Does nothing, while the SDK's showAd displays a ready ad.
     */
    public void showAd() {}
}
