// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (obfuscated; a = product details, b = offer token), built from its inlined builder.
package com.android.billingclient.api;

import android.support.v4.media.session.p_2;

public final class e_2 {
    public final m_2 a;
    public final String b;

    public e_2(p_2 builder) {
        a = (m_2) builder.c;
        b = (String) builder.d;
    }
}
