/*
 * Shows a loaded Google native ad, delivered through the Wortise wrapper, in a radio-list row.
 * onNativeLoaded inflates the AdMob ad layout, has RadioListAdapter.populateNativeAd fill it, and
 * swaps it into the row's nativeAdLayout. The other callbacks are empty, so clicks, impressions
 * and load failures change nothing on screen.
 */
package app.adapters2;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wortise.ads.AdError;
import com.wortise.ads.natives.GoogleNativeAd;

public final class AdmobRadioNativeListener implements GoogleNativeAd.Listener {

    public final RadioListAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public AdmobRadioNativeListener(RadioListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onNativeClicked(GoogleNativeAd googleNativeAd) {
    }

    @Override
    public void onNativeFailedToLoad(GoogleNativeAd googleNativeAd, AdError adError) {
    }

    @Override
    public void onNativeImpression(GoogleNativeAd googleNativeAd) {
    }

    @Override
    public void onNativeLoaded(GoogleNativeAd googleNativeAd, NativeAd nativeAd) {
        // adapter.context must be an Activity to reach getLayoutInflater, otherwise this cast
        // throws ClassCastException.
        NativeAdView adView = (NativeAdView) ((Activity)adapter.context).getLayoutInflater().inflate(R.layout.layout_native_ad_admob, null);
        RadioListAdapter.populateNativeAd(nativeAd, adView);

        RadioViewHolder viewHolder = (RadioViewHolder) holder;
        // Removing old children first keeps a single ad in the slot when a recycled row already
        // holds an earlier ad.
        viewHolder.nativeAdLayout.removeAllViews();
        viewHolder.nativeAdLayout.addView(adView);
        viewHolder.nativeAdLayout.setVisibility(View.VISIBLE);
    }
}
