// Stand-in for Unity Ads internal bidding signals type.
package com.unity3d.services.ads.gmascar.models;

public class BiddingSignals {
}
