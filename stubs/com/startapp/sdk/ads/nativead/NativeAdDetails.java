// Stand-in for Start.io's NativeAdDetails: the assets of one native ad (none are delivered here).
package com.startapp.sdk.ads.nativead;

public class NativeAdDetails {
    /**
     * Null here; the real class gives the ad's title.
     */
    public String getTitle() { return null; }
    public String getDescription() { return null; }
    public String getImageUrl() { return null; }
    public boolean isApp() { return false; }
}
