/*
 * Connects one checkout screen to Play Billing. connect starts the client, and
 * onBillingSetupFinished queries the subscription details into products, which hasProduct checks.
 * onPurchasesUpdated acknowledges each purchased item, records the token for the screen's own
 * product on the activity, and hands each bought product on. Every failure goes through error,
 * which wraps an ErrorType as its ordinal plus one, and Listener turns it back into that type for
 * the activity's message.
 */
package billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.m_2;
import com.android.billingclient.api.q_2;
import com.vungle.ads.k0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.landalia.callbacks.ActionRouter;
import core.BillingError;
import lantevik.landalia.activity.BillingConnectorActivity;
import product.ProductWrapper;
import purchase.PurchaseInfo;

/**
 * Play Billing connection of one checkout screen: fetches the plan's subscription product, hands
 * purchases of it to k0_2 kind 23 (record + toast) and reports every failure to listener.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /** Error kinds; the ordinal picks the message in ActionRouter.showBillingError. */
    public enum ErrorType {
        /**
         * Order matters: codes are ordinal plus one, so reordering or inserting values changes
         * which message every code shows.
         */
        CLIENT_NOT_READY, CLIENT_DISCONNECTED, PRODUCT_NOT_EXIST, CONSUME_ERROR, CONSUME_WARNING,
        ACKNOWLEDGE_ERROR, PENDING, FETCH_PURCHASED_ERROR, BILLING_ERROR, USER_CANCELED, NETWORK_ERROR,
        BILLING_UNAVAILABLE, ITEM_UNAVAILABLE, DEVELOPER_ERROR, ERROR, ITEM_ALREADY_OWNED, ITEM_NOT_OWNED
    }

    /** Shows billing errors on target (the checkout activity). */
    public static final class Listener {
        public final Object target;

        public Listener(Object target) {
            this.target = target;
        }

        /** error.code is the ErrorType ordinal + 1. */
        public void onBillingError(BillingError error) {
            // The target must be an Activity. No message is shown while it is finishing.
            Activity activity = (Activity) target;
            if (activity.isFinishing()) return;
            BillingErrorResponse response = new BillingErrorResponse();
            ErrorType[] types = ErrorType.values();
            int index = error.code - 1;
            // Example: code 3 gives index 2, which is PRODUCT_NOT_EXIST. Code 0, or any code above
            // the number of types, gives a null errorType.
            response.errorType = index >= 0 && index < types.length ? types[index] : null;
            new ActionRouter(target, 15).showBillingError(response);
        }
    }

    public final BillingClient billingClient;
    public final Listener listener;
    /**
     * Filled only in the asynchronous details callback. It stays empty until then, so hasProduct
     * reports an error for any product checked earlier.
     */
    public final List<ProductWrapper> products = new ArrayList<>();
    public final String productId;
    private final BillingConnectorActivity activity;

    public BillingManager(BillingConnectorActivity activity, String productId) {
        this.activity = activity;
        this.productId = productId;
        this.listener = new Listener(activity);
        // Pending purchases are enabled on the builder before build, and this object receives the
        // purchase updates.
        this.billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    public void connect() {
        billingClient.startConnection(this);
    }

    public void release() {
        billingClient.endConnection();
    }

    /** True when the product details are fetched; otherwise the reason is reported. */
    public boolean hasProduct(String id) {
        // Product ids are compared ignoring case.
        for (ProductWrapper wrapper : products) {
            if (wrapper.productId.equalsIgnoreCase(id)) return true;
        }
        // The reported type tells a client that has not connected yet apart from a connected one
        // that found no such product.
        error(billingClient.isReady() ? ErrorType.PRODUCT_NOT_EXIST : ErrorType.CLIENT_NOT_READY, "Product " + id + " is not available", 99);
        return false;
    }

    private void error(ErrorType type, String message, int responseCode) {
        listener.onBillingError(new BillingError(type.ordinal() + 1, message, responseCode));
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            error(forCode(result.getResponseCode()), result.getDebugMessage(), result.getResponseCode());
            return;
        }
        // With an empty product id no query is made, so products stays empty.
        if (productId.isEmpty()) return;
        q_2 product = q_2.newBuilder().setProductId(productId).setProductType(BillingClient.ProductType.SUBS).build();
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(Collections.singletonList(product)).build();
        billingClient.queryProductDetailsAsync(params, (detailsResult, details) -> {
            if (detailsResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                error(ErrorType.BILLING_ERROR, detailsResult.getDebugMessage(), detailsResult.getResponseCode());
                return;
            }
            // Cleared before refilling, so a repeated setup never duplicates entries.
            products.clear();
            for (m_2 d : details) products.add(new ProductWrapper(d));
            if (products.isEmpty()) new k0_2(22, this, productId).run();
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
        error(ErrorType.CLIENT_DISCONNECTED, "Billing service disconnected", -1);
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        int code = result.getResponseCode();
        // A null list with an OK code still counts as a failure, and forCode maps OK to ERROR.
        if (code != BillingClient.BillingResponseCode.OK || purchases == null) {
            error(forCode(code), result.getDebugMessage(), code);
            return;
        }
        for (Purchase purchase : purchases) {
            // 1 is Purchase.PurchaseState.PURCHASED. Any other state is reported as PENDING and
            // skipped.
            if (purchase.getPurchaseState() != 1) {
                error(ErrorType.PENDING, "Purchase pending", code);
                continue;
            }
            // The acknowledgement is asynchronous and only a failure is reported. The purchase is
            // handed on below without waiting for it.
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), ack -> {
                    if (ack.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        error(ErrorType.ACKNOWLEDGE_ERROR, ack.getDebugMessage(), ack.getResponseCode());
                    }
                });
            }
            // Every product in the purchase is handed on. Only a product matching the activity's
            // productId, ignoring case, stores the token on the activity.
            for (String id : purchase.getProducts()) {
                PurchaseInfo info = new PurchaseInfo();
                info.productId = id;
                if (id.equalsIgnoreCase(activity.productId)) activity.purchaseToken = purchase.getPurchaseToken();
                new k0_2(23, this, info).run();
            }
        }
    }

    /**
     * Response codes not listed, OK included, map to ERROR, and SERVICE_UNAVAILABLE is reported as
     * NETWORK_ERROR.
     */
    private static ErrorType forCode(int code) {
        switch (code) {
            case BillingClient.BillingResponseCode.USER_CANCELED: return ErrorType.USER_CANCELED;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE: return ErrorType.NETWORK_ERROR;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE: return ErrorType.BILLING_UNAVAILABLE;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE: return ErrorType.ITEM_UNAVAILABLE;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR: return ErrorType.DEVELOPER_ERROR;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED: return ErrorType.ITEM_ALREADY_OWNED;
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED: return ErrorType.ITEM_NOT_OWNED;
            default: return ErrorType.ERROR;
        }
    }
}
