// Stand-in for the template's Yandex interstitial load listener (library internal); no behaviour beyond what its callers need.
package adlistener;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

public class YandexLoadListener implements InterstitialAdLoadListener {
    public final int kind;

    public YandexLoadListener(int kind) { this.kind = kind; }

    public void onAdLoaded(InterstitialAd interstitialAd) {}

    public void onAdFailedToLoad(AdRequestError error) {}
}
