// Stand-in for Google Mobile Ads (AdMob)'s SignalCallbacks of RTB mediation adapters.
package com.google.android.gms.ads.mediation.rtb;

import com.google.android.gms.ads.AdError;

public interface SignalCallbacks {
    void onSuccess(String signals);
    void onFailure(AdError error);
}
