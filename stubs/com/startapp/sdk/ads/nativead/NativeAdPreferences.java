// Stand-in for Start.io's NativeAdPreferences (kept, not used).
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    public int adsNumber = 1, primaryImageSize;
    public boolean autoBitmapDownload;

    public NativeAdPreferences setAdsNumber(int n) { adsNumber = n; return this; }
    public NativeAdPreferences setAutoBitmapDownload(boolean b) { autoBitmapDownload = b; return this; }
    public NativeAdPreferences setPrimaryImageSize(int size) { primaryImageSize = size; return this; }
}
