/*
 * Places a loaded AppLovin MAX native ad view into the ad container of the view holder it was
 * requested for. The holder and an int type are fixed at construction. When the ad arrives, the
 * type picks the holder class to cast to and the container field that receives the view.
 */
package app.adapters2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class AppLovinNativeAdListener extends MaxNativeAdListener {

    // Selects which view holder type receives the ad view
    public final int type;
    /**
     * Captured when the ad was requested. If RecyclerView rebinds this holder to another row
     * before the ad arrives, the ad shows in that row.
     */
    public final RecyclerView.ViewHolder holder;

    public AppLovinNativeAdListener(RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    /**
     * No other MaxNativeAdListener callback is overridden here, so a failed load leaves the
     * container as it was.
     */
    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // Mapping: 0 is NativeAdViewHolder, 1 is NativeAdHolder, 2 is PodcastHolder, 3 is
        // PodcastAdViewHolder, and any other value is RadioViewHolder. A holder of another class
        // throws ClassCastException.
        switch (type) {
            case 0 :
                NativeAdViewHolder viewHolder = (NativeAdViewHolder) holder;
                // Removing old children first keeps one ad per container when a recycled holder
                // gets a second ad. setVisibility then shows a container that may have been
                // hidden.
                viewHolder.adContainer.removeAllViews();
                viewHolder.adContainer.addView(nativeAdView);
                viewHolder.adContainer.setVisibility(View.VISIBLE);
                break;
            case 1 :
                NativeAdHolder viewHolder1 = (NativeAdHolder) holder;
                viewHolder1.adContainer.removeAllViews();
                viewHolder1.adContainer.addView(nativeAdView);
                viewHolder1.adContainer.setVisibility(View.VISIBLE);
                break;
            case 2 :
                PodcastHolder podcastHolder = (PodcastHolder) holder;
                podcastHolder.adLayout.removeAllViews();
                podcastHolder.adLayout.addView(nativeAdView);
                podcastHolder.adLayout.setVisibility(View.VISIBLE);
                break;
            case 3 :
                PodcastAdViewHolder viewHolder3 = (PodcastAdViewHolder) holder;
                viewHolder3.adContainer.removeAllViews();
                viewHolder3.adContainer.addView(nativeAdView);
                viewHolder3.adContainer.setVisibility(View.VISIBLE);
                break;
            default:
                RadioViewHolder radioViewHolder = (RadioViewHolder) holder;
                radioViewHolder.nativeAdLayout.removeAllViews();
                radioViewHolder.nativeAdLayout.addView(nativeAdView);
                radioViewHolder.nativeAdLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
