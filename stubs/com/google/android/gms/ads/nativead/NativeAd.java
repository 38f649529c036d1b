// Stand-in for Google Mobile Ads (AdMob)'s NativeAd: assets of a native ad (only test-filled ads exist).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * Unlike the library's abstract NativeAd, this is a concrete class whose assets are public,
 * settable fields.
 */
public class NativeAd {
    public String headline, body, callToAction, advertiser, price, store;
    public Double starRating;
    public Image icon;

    public NativeAd(String headline) { this.headline = headline; }

    public String getHeadline() { return headline; }
    public String getBody() { return body; }
    public String getCallToAction() { return callToAction; }
    public String getAdvertiser() { return advertiser; }
    public String getPrice() { return price; }
    public String getStore() { return store; }
    public Double getStarRating() { return starRating; }
    public Image getIcon() { return icon; }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
