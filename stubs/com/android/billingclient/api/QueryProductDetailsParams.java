// Stand-in for Play Billing's QueryProductDetailsParams (its Product is the obfuscated q_2).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    public final List<q_2> products;

    QueryProductDetailsParams(List<q_2> products) { this.products = products; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final List<q_2> products = new ArrayList<>();

        public Builder setProductList(List<q_2> list) { products.clear(); products.addAll(list); return this; }
        /**
         * There is no empty-list or mixed-type check here, unlike Play Billing's build, which
         * throws.
         */
        public QueryProductDetailsParams build() { return new QueryProductDetailsParams(products); }
    }
}
