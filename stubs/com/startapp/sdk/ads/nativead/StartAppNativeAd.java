// Stand-in for Start.io's StartAppNativeAd: every load answers no fill and the ad list stays empty.
package com.startapp.sdk.ads.nativead;

import android.content.Context;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import java.util.ArrayList;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> ads = new ArrayList<>();

    public StartAppNativeAd(Context context) { super(context); }

    public ArrayList<NativeAdDetails> getNativeAds() { return ads; }

    /**
     * Always posts a failed load; the real SDK fetches native ads.
     */
    public boolean loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        if (listener != null) post(() -> listener.onFailedToReceiveAd(this));
        return true;
    }
}
