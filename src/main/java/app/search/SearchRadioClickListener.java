/*
 * Links SearchRadioFragment's list and its native ad loader: row clicks go to the fragment's
 * playRadio, and each loaded ad goes to the fragment's adapter.
 */
package app.search;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import listeners.ItemClickListener;

/**
 * Plays the radio at the clicked position, and adds each native ad to the adapter as it arrives
 * without waiting for the loader to finish.
 */
public final class SearchRadioClickListener implements ItemClickListener, NativeAd.OnNativeAdLoadedListener {
    public final SearchRadioFragment fragment;

    public SearchRadioClickListener(SearchRadioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position, String ad) {
        // The second argument is ignored; position alone picks what plays.
        fragment.playRadio(position);
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
        try {
            // Any exception here, such as one from an adapter field that is still null, is only
            // logged. That one ad is dropped and later ads are still handled.
            fragment.adapter.addNativeAd(unifiedNativeAd);
        } catch (Exception e) {
            Log.e("FragmentSearchPodcasts", "Error in loadNativeAds", e);
        }
    }
}
