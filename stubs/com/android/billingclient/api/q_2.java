// Stand-in for Play Billing's QueryProductDetailsParams.Product (obfuscated; a() = getProductId).
package com.android.billingclient.api;

public final class q_2 {
    public final String productId, productType;

    q_2(String id, String type) {
        productId = id;
        productType = type;
    }

    public String a() { return productId; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String id, type;

        public Builder setProductId(String id) { this.id = id; return this; }
        public Builder setProductType(String type) { this.type = type; return this; }
        /**
         * A missing id or type is accepted here, while Play Billing's build throws.
         */
        public q_2 build() { return new q_2(id, type); }
    }
}
