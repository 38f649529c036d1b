// Stand-in for Yandex Mobile Ads' InterstitialAd (never delivered here).
package com.yandex.mobile.ads.interstitial;

public class InterstitialAd {
}
