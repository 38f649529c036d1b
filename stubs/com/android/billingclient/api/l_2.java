// Stand-in for Play Billing's ProductDetails.SubscriptionOfferDetails (obfuscated; a = offer token).
package com.android.billingclient.api;

public class l_2 {
    public final String a;

    public l_2(String offerToken) { a = offerToken; }

    public String getOfferToken() { return a; }
}
