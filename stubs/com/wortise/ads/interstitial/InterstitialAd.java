// Stand-in for Wortise's InterstitialAd: loads never fill.
package com.wortise.ads.interstitial;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String adUnitId) {}

    /**
     * Does nothing; the real one requests an ad.
     */
    public void loadAd() {}
    public boolean isAvailable() { return false; }
}
