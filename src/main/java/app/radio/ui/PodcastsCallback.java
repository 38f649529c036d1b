/*
 * Acts as the podcast list's listener for plain item clicks, tagged item clicks and Google
 * native-ad loads. All the state it reads and writes lives on the PodcastsFragment it holds. A
 * plain click goes through the API client's interstitial step. A tagged click opens
 * PodcastsByActivity for the chosen podcast. Each loaded native ad is pooled in the fragment's
 * nativeAds list.
 */
package app.radio.ui;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import app.adapters2.PodcastAdapterListener;
import listeners.ItemClickListener;
import lantevik.landalia.activity.PodcastsByActivity;

/** Bundles the two click listeners and the native-ad loader for the podcast list. */
public final class PodcastsCallback implements ItemClickListener, PodcastAdapterListener,
        NativeAd.OnNativeAdLoadedListener {

    public final PodcastsFragment fragment;

    public PodcastsCallback(PodcastsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // The position is forwarded to the API client's showInterstitialAd with an empty tag.
        fragment.apiClient.showInterstitialAd(position, "");
    }

    @Override
    public void onItemClick(int position, String tag) {
        // The null check reads the adapter's items, while the extras below come from the
        // fragment's items at the same position.
        if (fragment.adapter.items.get(position) == null) {
            return;
        }
        Intent intent = new Intent(fragment.requireContext(), PodcastsByActivity.class);
        intent.putExtra("id", fragment.items.get(position).id);
        intent.putExtra("name", fragment.items.get(position).name);
        fragment.requireActivity().startActivity(intent);
    }

    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        ArrayList<NativeAd> nativeAdList = fragment.nativeAds;
        try {
            nativeAdList.add(nativeAd);
            // Ads go to the adapter only after the AdLoader stops loading, so the whole pooled
            // list arrives in one call. With a null adapter, the ads just stay pooled.
            if (!fragment.adLoader.isLoading() && fragment.adapter != null) {
                fragment.adapter.addAds(nativeAdList);
            }
        } catch (Exception e) {
            android.util.Log.e("FragmentPodcasts", "Error in loadNativeAds", e);
        }
    }
}
