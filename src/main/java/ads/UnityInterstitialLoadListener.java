/*
 * Mirrors Unity interstitial load results into the single flag UnityInterstitialState.loaded. The
 * placement id is ignored, so all placements share that flag and the last result wins.
 */
package ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import interstitial.UnityInterstitialState;

public final class UnityInterstitialLoadListener implements IUnityAdsLoadListener {
    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityInterstitialState.loaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        UnityInterstitialState.loaded = false;
    }
}
