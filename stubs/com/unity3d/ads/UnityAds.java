// Stand-in for Unity Ads' UnityAds: every load answers NO_FILL.
package com.unity3d.ads;

import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }
    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    /**
     * Always fails with NO_FILL, unlike real Unity Ads loading.
     */
    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No fill"));
    }
}
