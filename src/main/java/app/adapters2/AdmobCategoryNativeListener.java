/*
 * A callback handed to a Wortise GoogleNativeAd by CategoriesAdapter.bindAdSlot for one ad-slot
 * holder. Only onNativeLoaded acts: it inflates the AdMob native layout, fills it and places it in
 * that holder's container.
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

/**
 * Renders a loaded native ad into a CategoriesAdapter ad slot. Click, impression and failure
 * events do nothing, so a failed load leaves the container unchanged.
 */
public final class AdmobCategoryNativeListener implements GoogleNativeAd.Listener {

    public final CategoriesAdapter adapter;
    /**
     * The holder captured when the load started. If RecyclerView rebinds it to another slot before
     * the ad arrives, the ad lands in whichever slot it now shows.
     */
    public final RecyclerView.ViewHolder holder;

    public AdmobCategoryNativeListener(CategoriesAdapter adapter, RecyclerView.ViewHolder holder) {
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
        // adapter.context must be an Activity. The view is filled by
        // CategoriesAdapter.populateNativeAd before it is attached.
        NativeAdView adView = (NativeAdView) ((Activity)adapter.context).getLayoutInflater().inflate(R.layout.layout_native_ad_admob, null);
        CategoriesAdapter.populateNativeAd(nativeAd, adView);

        // holder must be a NativeAdViewHolder with adContainer assigned. Clearing it first keeps
        // one ad per recycled holder.
        NativeAdViewHolder viewHolder = (NativeAdViewHolder) holder;
        viewHolder.adContainer.removeAllViews();
        viewHolder.adContainer.addView(adView);
        // Visibility is set explicitly, so a container hidden in its layout still shows the ad.
        viewHolder.adContainer.setVisibility(View.VISIBLE);
    }
}
