// Stand-in for Wortise's GoogleNativeAd: every load answers no fill (onNativeFailedToLoad).
package com.wortise.ads.natives;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;
import com.wortise.ads.AdError;

public class GoogleNativeAd {
    private final Listener listener;

    public GoogleNativeAd(Context context, String adUnitId, Listener listener) { this.listener = listener; }

    public void load() {
        // Always posts onNativeFailedToLoad with NO_FILL; the real Wortise class requests an ad.
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onNativeFailedToLoad(this, AdError.NO_FILL));
    }

    public interface Listener {
        void onNativeClicked(GoogleNativeAd ad);
        void onNativeFailedToLoad(GoogleNativeAd ad, AdError error);
        void onNativeImpression(GoogleNativeAd ad);
        void onNativeLoaded(GoogleNativeAd ad, NativeAd nativeAd);
    }
}
