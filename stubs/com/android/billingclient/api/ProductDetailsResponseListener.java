// Stand-in for Play Billing's ProductDetailsResponseListener (m_2 = ProductDetails).
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult result, List<m_2> productDetails);
}
