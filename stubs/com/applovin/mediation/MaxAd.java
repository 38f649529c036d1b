// Stand-in for AppLovin MAX's MaxAd (a loaded ad; never delivered here).
package com.applovin.mediation;

public interface MaxAd {
}
