/*
 * Pairs fetched product details with their id, which the constructor copies once from the details'
 * c field.
 */
package product;

import com.android.billingclient.api.m_2;

/** A fetched Play product (m_2 = ProductDetails) with its id. */
public final class ProductWrapper {
    public final String productId;
    public final m_2 productDetails;

    public ProductWrapper(m_2 productDetails) {
        this.productDetails = productDetails;
        this.productId = productDetails.c;
    }
}
