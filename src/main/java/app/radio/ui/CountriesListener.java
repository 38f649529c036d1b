/*
 * Receives item taps, item actions and native ad loads for a CountriesFragment. A tap opens
 * RadioByActivity for that country, and an item action asks the ApiClient to show an interstitial
 * ad. Loaded native ads are collected in the fragment's shared list and handed to the adapter once
 * the loader has finished.
 */
package app.radio.ui;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import adapters.CountryActionListener;
import listeners.ItemClickListener;
import app.online.malawi.radio1.R;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import lantevik.landalia.activity.RadioByActivity;

public final class CountriesListener implements ItemClickListener, CountryActionListener, NativeAd.OnNativeAdLoadedListener {
    public final CountriesFragment fragment;
    public CountriesListener(CountriesFragment fragment) { this.fragment = fragment; }
    @Override
    public void onItemAction(int position) { fragment.dataLoader.showInterstitialAd(position, ""); }
    @Override
    public void onItemClick(int position, String tag) {
        // A null adapter entry is not opened. Id and name are read from fragment.items at the same
        // position.
        if (fragment.adapter.items.get(position) != null) {
            Intent intent = new Intent(fragment.getActivity(), RadioByActivity.class);
            intent.putExtra("type",    fragment.requireActivity().getString(R.string.countries));
            intent.putExtra("id",      fragment.items.get(position).id);
            intent.putExtra("name",    fragment.items.get(position).name);
            fragment.requireActivity().startActivity(intent);
        }
    }
    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        // This is the fragment's own list, so ads gathered over several callbacks build up in one
        // place.
        ArrayList<NativeAd> ads = fragment.nativeAds;
        try {
            ads.add(nativeAd);
            // While the loader is still busy, each ad is only stored. The callback that arrives
            // after loading ends hands the whole gathered list to appendAds.
            if (fragment.adLoader.isLoading()) {
                // The AdLoader is still loading ads, do nothing here. The ads will be appended later.
            } else if (fragment.adapter != null) {
                fragment.adapter.appendAds(ads);
            }
        } catch (Exception e) {
            Log.e("FragmentCountries", "Error in loadNativeAds", e);
        }
    }
}
