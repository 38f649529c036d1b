// Stand-in for AppLovin's native ad implementation type.
package com.applovin.impl.sdk.nativeAd;

public class AppLovinNativeAdImpl {
}
