/*
 * Handles taps and native ad arrivals for the podcast search grid through the public fields of its
 * PodcastsFragment. The one-argument onItemClick asks the fragment's loader for an interstitial at
 * that position. The two-argument one starts PodcastsByActivity with the item's id and name, with
 * no type extra.
 */
package app.search;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import lantevik.landalia.activity.PodcastsByActivity;

import app.adapters2.PodcastAdapterListener;
import listeners.ItemClickListener;

/**
 * Item click and native ad callbacks for {@link PodcastsFragment}.
 *  - Item = models.DataEvent
 */
public final class PodcastClickListener implements ItemClickListener, PodcastAdapterListener, NativeAd.OnNativeAdLoadedListener {
    public final PodcastsFragment fragment;

    public PodcastClickListener(PodcastsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.loader.showInterstitialAd(position,"");
    }

    @Override
    public void onItemClick(int position, String ad) {
        // Null slots in the adapter's list are ignored; the extras come from the fragment's items
        // at that position.
        if (fragment.adapter.items.get(position) != null) {
            Intent intent = new Intent(fragment.requireActivity(), PodcastsByActivity.class);
            intent.putExtra("id", (fragment.items.get(position).id));
            intent.putExtra("name", (fragment.items.get(position).name));
            fragment.requireActivity().startActivity(intent);
        }
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
        // Collect the ad and hand all ads to the adapter once loading has finished
        ArrayList<NativeAd> nativeAds = fragment.nativeAds;
        try {
            nativeAds.add(unifiedNativeAd);
            // While adLoader is still loading, ads only collect; the first call after it stops
            // passes the full list through addAds.
            if (!fragment.adLoader.isLoading()) {
                if (fragment.adapter != null) {
                    fragment.adapter.addAds(nativeAds);
                }
            }
        } catch (Exception e) {
            Log.e("FragmentSearchPodcasts", "Error in loadNativeAds", e);
        }
    }
}
