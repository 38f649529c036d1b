// Stand-in for Google Mobile Ads (AdMob)'s InterstitialAd: loads answer no fill unless a test calls fillNextLoad; a filled ad shows and closes at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private static boolean testFill;
    private FullScreenContentCallback callback;

    // Test hook: the next load succeeds.
    public static void fillNextLoad() { testFill = true; }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // The ad unit id and the request are ignored.
        InterstitialAd ad = testFill ? new InterstitialAd() : null;
        testFill = false;
        com.google.android.gms.ads.AdLoadCallback.deliver(loadCallback, ad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /**
     * Each call fires shown and then dismissed again, while the SDK fails a second show of the
     * same ad.
     */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdDismissedFullScreenContent();
            }
        });
    }
}
