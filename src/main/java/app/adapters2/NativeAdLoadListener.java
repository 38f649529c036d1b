/*
 * Connects one EpisodeAdapter row to a Wortise native ad request. The owner supplies the context,
 * and the holder supplies the ad container that the loaded ad fills.
 */
package app.adapters2;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wortise.ads.AdError;
import com.wortise.ads.natives.GoogleNativeAd;

/**
 * Wortise native ad callback for EpisodeAdapter. On load it inflates the AdMob native layout,
 * binds the ad and shows it in the row. Failure, click and impression events do nothing.
 */
public final class NativeAdLoadListener implements GoogleNativeAd.Listener {

    /**
     * Its context must be an Activity, because onNativeLoaded casts it to reach the layout
     * inflater.
     */
    public final EpisodeAdapter owner;
    /**
     * Must be a PodcastHolder, because onNativeLoaded casts it to get adLayout.
     */
    public final RecyclerView.ViewHolder holder;

    public NativeAdLoadListener(EpisodeAdapter owner, RecyclerView.ViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onNativeLoaded(GoogleNativeAd googleNativeAd, NativeAd nativeAd) {
        NativeAdView adView = (NativeAdView) ((Activity) owner.context).getLayoutInflater().inflate(R.layout.layout_native_ad_admob, null);
        EpisodeAdapter.bindNativeAd(nativeAd, adView);

        RelativeLayout nativeAdLayout = ((PodcastHolder)holder).adLayout;
        // Clearing first keeps the slot to a single ad view if the row receives another ad later.
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        nativeAdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNativeFailedToLoad(GoogleNativeAd googleNativeAd, AdError adError) {}

    @Override
    public void onNativeClicked(GoogleNativeAd googleNativeAd) {}

    @Override
    public void onNativeImpression(GoogleNativeAd googleNativeAd) {}

}
