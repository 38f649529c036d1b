// Stand-in for AppLovin MAX's MaxNativeAd (never delivered here).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
}
