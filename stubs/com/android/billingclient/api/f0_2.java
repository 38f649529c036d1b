// Stand-in for Play Billing's per-product check of a purchase flow (obfuscated Consumer): every entry must carry product details.
package com.android.billingclient.api;

import java.util.function.Consumer;

public final class f0_2 implements Consumer<Object> {
    @Override
    public void accept(Object params) {
        if (params == null || ((e_2) params).a == null) throw new NullPointerException("ProductDetailsParams cannot be null.");
    }
}
