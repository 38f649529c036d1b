// Stand-in for Google Mobile Ads (AdMob)'s AppOpenAd: loads answer no fill unless a test calls fillNextLoad; a filled ad shows and closes at once.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAd {
    private static boolean testFill;
    private FullScreenContentCallback callback;

    // Test hook: the next load succeeds.
    public static void fillNextLoad() { testFill = true; }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
        // The ad unit id and the request are ignored.
        AppOpenAd ad = testFill ? new AppOpenAd() : null;
        testFill = false;
        AdLoadCallback.deliver(loadCallback, ad);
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

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
