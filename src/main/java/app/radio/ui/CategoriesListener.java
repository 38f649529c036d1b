package app.radio.ui;

import android.content.Intent;
import android.util.Log;

import androidx.annotation.NonNull;

import adapters.CategoryActionListener;
import listeners.ItemClickListener;
import app.online.malawi.radio1.R;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import lantevik.landalia.activity.RadioByActivity;

/**
 * Routes item clicks, item actions and native-ad callbacks back to the owning CategoriesFragment.
 * It keeps no state of its own.
 */
public final class CategoriesListener implements ItemClickListener, CategoryActionListener, NativeAd.OnNativeAdLoadedListener {
    public final CategoriesFragment fragment;
    public CategoriesListener(CategoriesFragment fragment) { this.fragment = fragment; }
    @Override
    public void onItemAction(int position) { fragment.dataLoader.showInterstitialAd(position, ""); }
    @Override
    public void onItemClick(int position, String tag) {
        // Null entries in the adapter list are ad slots, so only real category rows open
        // RadioByActivity.
        if (fragment.adapter.items.get(position) != null) {
            Intent intent = new Intent(fragment.requireContext(), RadioByActivity.class);
            intent.putExtra("type",    fragment.requireActivity().getString(R.string.categories));
            intent.putExtra("id",      fragment.items.get(position).id);
            intent.putExtra("name",    fragment.items.get(position).name);
            fragment.requireActivity().startActivity(intent);
        }
    }
    @Override
    public void onNativeAdLoaded(@NonNull NativeAd nativeAd) {
        ArrayList<NativeAd> ads = fragment.nativeAds;
        try {
            ads.add(nativeAd);
            if (fragment.adLoader.isLoading()) {
                // The AdLoader is still loading ads, do nothing here. The ads will be appended later.
            } else if (fragment.adapter != null) {
                // The flag and the ad list are filled before the null slots are rebound below, so
                // each rebind reads the updated adapter state.
                fragment.adapter.adsLoaded = Boolean.TRUE;
                fragment.adapter.nativeAds.addAll(ads);

                // Notify itemChange for ad items
                for (int i = 0; i < fragment.adapter.items.size(); i++) {
                    if (fragment.adapter.items.get(i) == null) {
                        fragment.adapter.notifyItemChanged(i);
                    }
                }
            }
        } catch (Exception e) {
            // Failures are logged and dropped so an ad callback cannot crash the fragment.
            Log.e("FragmentCategories", "Error in addAds", e);
        }
    }
}
