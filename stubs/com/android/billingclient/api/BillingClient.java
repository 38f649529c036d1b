// Stand-in for Play Billing's BillingClient: connects at once, finds no products or purchases unless a test's own call sets them (setTestProducts / setTestPurchases); launching a purchase flow answers USER_CANCELED unless a test set a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public interface BillingResponseCode {
        int OK = 0, USER_CANCELED = 1, SERVICE_UNAVAILABLE = 2, BILLING_UNAVAILABLE = 3, ITEM_UNAVAILABLE = 4,
                DEVELOPER_ERROR = 5, ERROR = 6, ITEM_ALREADY_OWNED = 7, ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp", SUBS = "subs";
    }

    private static final List<m_2> testProducts = new ArrayList<>();
    private static final List<Purchase> testPurchases = new ArrayList<>();

    // Test hook: products that queryProductDetailsAsync may answer with.
    public static void setTestProducts(List<m_2> products) {
        testProducts.clear();
        if (products != null) testProducts.addAll(products);
    }

    // Test hook: purchases that queryPurchasesAsync answers with and that a purchase flow delivers.
    public static void setTestPurchases(List<Purchase> purchases) {
        testPurchases.clear();
        if (purchases != null) testPurchases.addAll(purchases);
    }

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(); }

    private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private static BillingResult ok() { return new BillingResult(BillingResponseCode.OK, ""); }

    public boolean isReady() { return ready; }

    public void startConnection(BillingClientStateListener stateListener) {
        // The client is ready at once and reports OK, with no binding to the Play service as the
        // real client does.
        ready = true;
        post(() -> stateListener.onBillingSetupFinished(ok()));
    }

    public void endConnection() { ready = false; }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
        List<m_2> found = new ArrayList<>();
        for (q_2 p : params.products)
            for (m_2 d : testProducts)
                if (d.c.equals(p.productId) && (p.productType == null || p.productType.equals(d.d))) found.add(d);
        post(() -> l.onProductDetailsResponse(ok(), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener l) {
        List<Purchase> found = new ArrayList<>(testPurchases);
        post(() -> l.onQueryPurchasesResponse(ok(), found));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
        // Any token, even null, is acknowledged with OK here, and nothing is sent to Play.
        post(() -> l.onAcknowledgePurchaseResponse(ok()));
    }

    // launchBillingFlow under its obfuscated name.
    public BillingResult f(Activity activity, g_2 flowParams) {
        List<Purchase> bought = new ArrayList<>(testPurchases);
        if (listener != null) post(() -> {
            if (bought.isEmpty()) listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "Stand-in: no purchase"), null);
            else listener.onPurchasesUpdated(ok(), bought);
        });
        // This always returns OK and shows no purchase screen; the purchases are copied at this
        // call, so a later setTestPurchases doesn't change what the listener gets.
        return ok();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }
        public Builder enablePendingPurchases() { return this; }
        public BillingClient build() { return new BillingClient(listener); }
    }
}
