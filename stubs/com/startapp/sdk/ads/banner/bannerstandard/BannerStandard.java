// Stand-in for Start.io's BannerStandard (internal helper only; no behaviour).
package com.startapp.sdk.ads.banner.bannerstandard;

public class BannerStandard {
    public static void c(BannerStandard banner) {}
}
