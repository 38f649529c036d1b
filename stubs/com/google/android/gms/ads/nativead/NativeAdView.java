// Stand-in for Google Mobile Ads (AdMob)'s NativeAdView: a frame that keeps the registered asset views and the bound ad.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headline, body, callToAction, icon, price, starRating, store, advertiser;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) { super(context); }
    public NativeAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setHeadlineView(View v) { headline = v; }
    public void setBodyView(View v) { body = v; }
    public void setCallToActionView(View v) { callToAction = v; }
    public void setIconView(View v) { icon = v; }
    public void setPriceView(View v) { price = v; }
    public void setStarRatingView(View v) { starRating = v; }
    public void setStoreView(View v) { store = v; }
    public void setAdvertiserView(View v) { advertiser = v; }
    public void setMediaView(MediaView v) { mediaView = v; }
    /**
     * Only stores the ad here; the library's setNativeAd also registers the asset views for click
     * and impression tracking.
     */
    public void setNativeAd(NativeAd ad) { nativeAd = ad; }

    public View getHeadlineView() { return headline; }
    public View getBodyView() { return body; }
    public View getCallToActionView() { return callToAction; }
    public View getIconView() { return icon; }
    public View getPriceView() { return price; }
    public View getStarRatingView() { return starRating; }
    public View getStoreView() { return store; }
    public View getAdvertiserView() { return advertiser; }
}
