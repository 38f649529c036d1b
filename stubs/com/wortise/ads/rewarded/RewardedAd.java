// Stand-in for Wortise's RewardedAd: loads never fill.
package com.wortise.ads.rewarded;

import android.content.Context;

public class RewardedAd {
    public RewardedAd(Context context, String adUnitId) {}

    /**
     * Does nothing; the real one requests an ad.
     */
    public void loadAd() {}
    public boolean isAvailable() { return false; }
}
