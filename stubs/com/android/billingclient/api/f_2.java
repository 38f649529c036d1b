// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams (obfuscated fields).
package com.android.billingclient.api;

public final class f_2 {
    public String b, c;
    public int d;

    public f_2(int unused) {}
}
