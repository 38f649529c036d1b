// Stand-in for Unity Ads internal show operation (no behaviour).
package com.unity3d.services.ads.operation.show;

import com.unity3d.ads.UnityAds;

public class ShowOperationState {
    public static void b(ShowOperationState state, String value) {}
    public static void d(ShowOperationState state, UnityAds.UnityAdsShowCompletionState completion) {}
}
