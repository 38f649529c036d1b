// Stand-in for AppLovin MAX's MaxAdPlacer (internal helper only; no behaviour).
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {}
}
