/*
 * Routes trending list events to TrendingFragment. An item click starts playback at that position,
 * and each AdMob native ad that loads is added to the fragment's adapter, with any exception
 * logged under "FragmentTrending" rather than thrown.
 */
package app.radio.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import listeners.ItemClickListener;

import com.google.android.gms.ads.nativead.NativeAd;

public final class TrendingAdListener implements ItemClickListener, NativeAd.OnNativeAdLoadedListener {

    public final TrendingFragment fragment;

    public TrendingAdListener(TrendingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, @NonNull String tag) {
        fragment.startPlayback(position);
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        try {
            fragment.adapter.addNativeAd(nativeAd);
        } catch (Exception e) {
            Log.e("FragmentTrending", "Error in loadNativeAds", e);
        }
    }
}
