/*
 * Sets UnityLoadState.loaded from each Unity load result and ignores the placement id, error and
 * message, so the most recent load decides the flag.
 */
package ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import rewarded.UnityLoadState;

public final class UnityLoadListener implements IUnityAdsLoadListener {
    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityLoadState.loaded = true;
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        UnityLoadState.loaded = false;
    }
}
