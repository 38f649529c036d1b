// Stand-in for Yandex Mobile Ads' AdRequestConfiguration with its Builder.
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {
    public final String adUnitId;

    AdRequestConfiguration(String adUnitId) { this.adUnitId = adUnitId; }

    /**
     * Takes only the ad unit id; the Yandex builder also accepts targeting settings.
     */
    public static class Builder {
        private final String adUnitId;

        public Builder(String adUnitId) { this.adUnitId = adUnitId; }

        public AdRequestConfiguration build() { return new AdRequestConfiguration(adUnitId); }
    }
}
