// Stand-in for Unity Ads internal bidding manager (no behaviour).
package com.unity3d.services.ads.gmascar.managers;

import com.unity3d.services.ads.gmascar.models.BiddingSignals;

public class BiddingBaseManager {
    public static void a(BiddingBaseManager manager, BiddingSignals signals) {}
    public static void b(BiddingBaseManager manager, String value) {}
}
