// Stand-in for Google Mobile Ads (AdMob)'s banner AdView: loads never fill, so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) { super(context); }

    public void setAdUnitId(String id) { adUnitId = id; }
    public void setAdSize(AdSize size) { adSize = size; }
    /**
     * Empty: it sends no request and makes no listener callback, unlike the SDK's loadAd.
     */
    public void loadAd(AdRequest request) {}
}
