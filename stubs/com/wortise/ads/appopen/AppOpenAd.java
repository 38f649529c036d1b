// Stand-in for Wortise's AppOpenAd: every load answers no fill (onAppOpenFailedToLoad), so it is never available.
package com.wortise.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.wortise.ads.AdError;

public class AppOpenAd {
    private Listener listener;

    public AppOpenAd(Context context, String adUnitId) {}

    public void setListener(Listener listener) { this.listener = listener; }
    public boolean isAvailable() { return false; }

    /**
     * Always posts onAppOpenFailedToLoad with NO_FILL; the real Wortise ad requests one.
     */
    public void loadAd() {
        Listener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onAppOpenFailedToLoad(this, AdError.NO_FILL));
    }

    /**
     * Always posts onAppOpenFailedToShow.
     */
    public void showAd(Activity activity) {
        Listener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onAppOpenFailedToShow(this, AdError.NO_FILL));
    }

    public interface Listener {
        void onAppOpenClicked(AppOpenAd ad);
        void onAppOpenDismissed(AppOpenAd ad);
        void onAppOpenFailedToLoad(AppOpenAd ad, AdError error);
        void onAppOpenFailedToShow(AppOpenAd ad, AdError error);
        void onAppOpenImpression(AppOpenAd ad);
        void onAppOpenLoaded(AppOpenAd ad);
        void onAppOpenShown(AppOpenAd ad);
    }
}
