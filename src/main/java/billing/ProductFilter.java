/*
 * Tests whether a ProductWrapper's productId equals the stored id, ignoring case.
 */
package billing;

import java.util.function.Predicate;

import product.ProductWrapper;

/** Kind 0: the wrapped product has the given id (case-insensitive). */
public final class ProductFilter implements Predicate<ProductWrapper> {
    public final String productId;
    public final int kind;

    public ProductFilter(String productId, int kind) {
        this.productId = productId;
        this.kind = kind;
    }

    @Override
    public boolean test(ProductWrapper wrapper) {
        // A null wrapper.productId throws NullPointerException here, while a null stored productId
        // just makes the match false.
        return wrapper.productId.equalsIgnoreCase(productId);
    }
}
