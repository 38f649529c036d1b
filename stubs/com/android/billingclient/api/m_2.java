// Stand-in for Play Billing's ProductDetails (obfuscated: c = product id, d = product type, h = subscription offers, a() = one-time offer, d() = package name); tests build them with the constructor.
package com.android.billingclient.api;

import java.util.List;

public class m_2 {
    public final String c, d, title, formattedPrice;
    public List<l_2> h;
    private final OneTimeOffer oneTime;

    public m_2(String productId, String productType, String title, String formattedPrice) {
        c = productId;
        d = productType;
        this.title = title;
        this.formattedPrice = formattedPrice;
        oneTime = "subs".equals(productType) ? null : new OneTimeOffer(formattedPrice);
    }

    public String getProductId() { return c; }
    public String getProductType() { return d; }
    public String getTitle() { return title; }
    /**
     * This is null until h is assigned, even for subs products, which Play Billing fills in from
     * the product's JSON.
     */
    public List<l_2> getSubscriptionOfferDetails() { return h; }

    public OneTimeOffer a() { return oneTime; }

    public String d() { return "app.online.malawi.radio1"; }

    public static final class OneTimeOffer {
        public final String formattedPrice;
        public String c;

        OneTimeOffer(String price) { formattedPrice = price; }

        public String getFormattedPrice() { return formattedPrice; }
    }
}
