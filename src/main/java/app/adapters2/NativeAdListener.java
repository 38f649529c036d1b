/*
 * Receives load events for one wortise native ad requested by a PodcastAdapter ad row and, on
 * success, shows the ad in that row. The ad is rendered into an AdMob native layout by the
 * adapter's shared populateNativeAdView helper, then placed as the only child of the row's
 * container.
 */
package app.adapters2;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wortise.ads.AdError;
import com.wortise.ads.natives.GoogleNativeAd;

/**
 * Fills an ad row when a wortise native ad loads. The holder must be a PodcastAdViewHolder and the
 * adapter context an Activity.
 */
public final class NativeAdListener implements GoogleNativeAd.Listener {
    public final PodcastAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public NativeAdListener(PodcastAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onNativeLoaded(@NonNull GoogleNativeAd googleNativeAd, @NonNull NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) ((Activity) adapter.context).getLayoutInflater()
                .inflate(R.layout.layout_native_ad_admob, null);

        PodcastAdapter.populateNativeAdView(nativeAd, adView);
        PodcastAdViewHolder adViewHolder = (PodcastAdViewHolder) holder;
        // Clearing first keeps a single ad in the container if the holder was reused or loaded
        // twice.
        adViewHolder.adContainer.removeAllViews();
        adViewHolder.adContainer.addView(adView);
        adViewHolder.adContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeImpression(@NonNull GoogleNativeAd googleNativeAd) {

    }

    @Override
    public void onNativeClicked(@NonNull GoogleNativeAd googleNativeAd) {

    }

    /**
     * Failure leaves the container untouched; because the adapter has already set adLoaded for
     * this holder, that row does not request again.
     */
    @Override
    public void onNativeFailedToLoad(@NonNull GoogleNativeAd googleNativeAd, @NonNull AdError error) {

    }
}
