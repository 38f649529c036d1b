package app.radio.ui;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ItemClickListener;

/** Bundles the item listener and the native-ad loader for the recent list. */
public final class RecentAdCallback implements ItemClickListener, NativeAd.OnNativeAdLoadedListener {

    public final RecentlyFragment fragment;

    public RecentAdCallback(RecentlyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A click plays the item at this position, and tag is ignored.
     */
    @Override
    public void onItemClick(int position, String tag) {
        fragment.playItem(position);
    }

    /**
     * Each ad goes to the adapter as it arrives. A failure is logged and that ad dropped, so the
     * list keeps working.
     */
    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        try {
            fragment.adapter.addNativeAd(nativeAd);
        } catch (Exception e) {
            android.util.Log.e("FragmentRecent", "Error in loadNativeAds", e);
        }
    }
}
