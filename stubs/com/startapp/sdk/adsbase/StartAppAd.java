// Stand-in for Start.io's StartAppAd (interstitial/rewarded/app open): every load answers no fill, so showing reports adNotDisplayed.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.content.Context;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

public class StartAppAd extends Ad {
    public enum AdMode { AUTOMATIC, FULLPAGE, REWARDED_VIDEO }

    public StartAppAd(Context context) { super(context); }

    public void loadAd() {}
    public void loadAd(AdEventListener listener) { loadAd(AdMode.AUTOMATIC, listener); }

    /**
     * Always posts onFailedToReceiveAd on the main thread; the real SDK fetches an ad.
     */
    public void loadAd(AdMode mode, AdEventListener listener) {
        if (listener != null) post(() -> listener.onFailedToReceiveAd(this));
    }

    public boolean isReady() { return false; }

    public boolean showAd() { return false; }

    public boolean showAd(AdDisplayListener listener) {
        if (listener != null) post(() -> listener.adNotDisplayed(this));
        return false;
    }

    public static void c(StartAppAd ad, Activity activity) {}
}
