// Stand-in for the template's static ad holder (library internal); no behaviour beyond what its callers need.
package adutil;

import com.applovin.mediation.ads.MaxInterstitialAd;

public final class AdHolder {
    public static MaxInterstitialAd maxInterstitialAd;
    public static com.wortise.ads.interstitial.InterstitialAd wortiseInterstitialAd;
    public static com.wortise.ads.rewarded.RewardedAd wortiseRewardedAd;
}
