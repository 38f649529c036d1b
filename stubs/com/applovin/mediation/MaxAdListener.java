// Stand-in for AppLovin MAX's MaxAdListener: load and display callbacks of full-screen ads.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);
    void onAdLoadFailed(String adUnitId, MaxError error);
    void onAdDisplayed(MaxAd ad);
    void onAdHidden(MaxAd ad);
    void onAdDisplayFailed(MaxAd ad, MaxError error);
    void onAdClicked(MaxAd ad);
}
