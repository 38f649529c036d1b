/*
 * Handles taps and native ad arrivals for the country search grid, working on the public fields of
 * the CountriesFragment it is built with. The one-argument onItemClick asks the fragment's loader
 * to show an interstitial for that position. The two-argument one starts RadioByActivity for the
 * country, with type, id and name extras.
 */
package app.search;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import app.online.malawi.radio1.R;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import lantevik.landalia.activity.RadioByActivity;

import app.adapters2.CountryAdapterListener;
import listeners.ItemClickListener;

/**
 * Item click and native ad callbacks for {@link CountriesFragment}.
 *  - Item = models.CountryItem
 */
public final class CountryClickListener implements ItemClickListener, CountryAdapterListener, NativeAd.OnNativeAdLoadedListener {
    public final CountriesFragment fragment;

    public CountryClickListener(CountriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.loader.showInterstitialAd(position,"");
    }

    @Override
    public void onItemClick(int position, String ad) {
        // A null slot in the adapter's list opens nothing; the extras are read from the fragment's
        // items at the same position.
        if (fragment.adapter.items.get(position) != null) {
            Intent intent = new Intent(fragment.requireActivity(), RadioByActivity.class);
            intent.putExtra("type", fragment.requireActivity().getString(R.string.countries));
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
            // The whole accumulated list, not only this ad, goes to the adapter, and only once
            // loading has stopped.
            if (!fragment.adLoader.isLoading()) {
                if (fragment.adapter != null) {
                    fragment.adapter.appendAds(nativeAds);
                }
            }
        } catch (Exception e) {
            // The ad is already in the list when an exception is logged, so a later call can still
            // pass it on.
            Log.e("FragmentSearchCountries", "Error in loadNativeAds", e);
        }
    }
}
