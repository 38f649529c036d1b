// Stand-in for Google Mobile Ads (AdMob)'s AdLoadCallback<T>: result callback of the full-screen ad loads.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {}
    public void onAdFailedToLoad(LoadAdError error) {}

    public static <T> void deliver(AdLoadCallback<T> callback, T filled) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (filled != null) callback.onAdLoaded(filled); else callback.onAdFailedToLoad(LoadAdError.noFill());
        });
    }
}
