/*
 * Routes grid callbacks for a LatestFragment: taps go to the fragment's openItem, and every native
 * ad that loads is passed straight to the adapter.
 */
package app.radio.ui;

import android.util.Log;

import androidx.annotation.NonNull;

import listeners.ItemClickListener;

import com.google.android.gms.ads.nativead.NativeAd;

public final class LatestListener implements ItemClickListener, NativeAd.OnNativeAdLoadedListener {
    public final LatestFragment fragment;
    public LatestListener(LatestFragment fragment) { this.fragment = fragment; }
    @Override
    public void onItemClick(int position, String tag) {
        fragment.openItem(position);
    }
    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        try {
            // Each ad is added as soon as it arrives; an error such as a null adapter is caught
            // and logged.
            fragment.adapter.addNativeAd(nativeAd);
        } catch (Exception e) {
            Log.e("FragmentLatest", "Error in loadNativeAds", e);
        }
    }
}
