/*
 * Receives StartApp native-ad callbacks and passes the loaded ads to the screen that asked for
 * them. The constructor stores the target screen, the StartAppNativeAd whose results are read
 * later, and an integer type that picks the class the target is cast to. Only onReceiveAd does any
 * work. The failure callback and the private handlers have empty bodies.
 */
package app.radio.ui;

import androidx.annotation.NonNull;

import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import app.search.SearchRadioFragment;
import lantevik.landalia.activity.PodcastsByActivity;
import lantevik.landalia.activity.RadioByActivity;

public final class NativeAdDispatcher implements AdEventListener {

    /**
     * Selects the cast applied to target in onReceiveAd. It has to match the target's real class,
     * otherwise the cast throws ClassCastException when an ad arrives.
     */
    public final int type;
    public final Object target;
    /**
     * Its getNativeAds() result is read only when onReceiveAd fires. The Ad passed to that
     * callback is never used itself.
     */
    public final StartAppNativeAd nativeAd;

    public NativeAdDispatcher(Object target, StartAppNativeAd nativeAd, int type) {
        this.type = type;
        this.target = target;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onReceiveAd(@NonNull Ad ad) {
        // Types 0 to 5 map to Latest, Recently, Home, Trending, SearchRadio and PodcastsBy.
        // Any other value is treated as RadioByActivity. A null adapter means the list isn't built
        // yet, so the ads are dropped.
        switch (type) {
            case 0:
                if (((LatestFragment) target).adapter != null) {
                    ((LatestFragment) target).adapter.addAds(nativeAd.getNativeAds());
                }
                break;
            case 1:
                if (((RecentlyFragment) target).adapter != null) {
                    ((RecentlyFragment) target).adapter.addAds(nativeAd.getNativeAds());
                }
                break;
            case 2:
                if (((HomeFragment) target).adapter != null) {
                    ((HomeFragment) target).adapter.addAds(nativeAd.getNativeAds());
                }
                break;
            case 3:
                if (((TrendingFragment) target).adapter != null) {
                    ((TrendingFragment) target).adapter.addAds(nativeAd.getNativeAds());
                }
                break;
            case 4:
                if (((SearchRadioFragment) target).adapter != null) {
                    ((SearchRadioFragment) target).adapter.addAds(nativeAd.getNativeAds());
                }
                break;
            case 5:
                // Unlike the other cases, this appends straight to the adapter's nativeAds list
                // and sets its hasNativeAds flag, with no addAds call.
                if (((PodcastsByActivity) target).adapter != null) {
                    ((PodcastsByActivity) target).adapter.nativeAds.addAll(nativeAd.getNativeAds());
                    ((PodcastsByActivity) target).adapter.hasNativeAds = true;
                }
                break;
            default:
                if (((RadioByActivity) target).adapter != null) {
                    ((RadioByActivity) target).adapter.addAds(nativeAd.getNativeAds());
                }
                break;
        }
    }

    /**
     * A failed load does nothing here, so whichever screen asked for ads keeps its list as it is.
     */
    @Override
    public void onFailedToReceiveAd(@NonNull Ad ad) {
    }

    private void onAdLoaded(Ad ad) {
    }

    private void onAdExpired(Ad ad) {
    }

    private void onAdImpression(Ad ad) {
    }

    private void onAdDismissed(Ad ad) {
    }

    private void onAdHidden(Ad ad) {
    }

    private void onAdClicked(Ad ad) {
    }

    private void onAdShown(Ad ad) {
    }
}
