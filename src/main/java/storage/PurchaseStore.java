/*
 * Records a completed plan purchase. It writes the plan fields, a timestamp, and the purchase's
 * product id and token to private preferences. Then, when the context is an activity, it passes
 * the plan id, product id and token to SubscriptionHelper.subscribe.
 */
package storage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import billing.SubscriptionHelper;
import lantevik.landalia.activity.BillingConnectorActivity;

/**
 * Keeps the last bought plan in the "purchase_store" preferences and records the purchase with
 * the server (subscription_post through SubscriptionHelper); only the server's answer subscribes.
 */
public final class PurchaseStore {
    public final Context context;

    public PurchaseStore(Context context) {
        this.context = context;
    }

    public void savePurchase(String planId, String planName, String planPrice, String planDuration, String planCurrency) {
        SharedPreferences.Editor editor = context.getSharedPreferences("purchase_store", Context.MODE_PRIVATE).edit();
        editor.putString("plan_id", planId);
        editor.putString("plan_name", planName);
        editor.putString("plan_price", planPrice);
        editor.putString("plan_duration", planDuration);
        editor.putString("plan_currency", planCurrency);
        editor.putLong("purchase_time", System.currentTimeMillis());
        // Product id and token come from the context only when it is a BillingConnectorActivity;
        // otherwise empty strings are stored and sent.
        String productId = "", token = "";
        if (context instanceof BillingConnectorActivity) {
            productId = ((BillingConnectorActivity) context).productId;
            token = ((BillingConnectorActivity) context).purchaseToken;
        }
        editor.putString("product_id", productId);
        editor.putString("purchase_token", token);
        // apply writes asynchronously, so readers see the values in memory at once, but they may
        // not be on disk yet.
        editor.apply();
        // A context that is not an activity stores the purchase but never reports it.
        if (context instanceof Activity) {
            new SubscriptionHelper((Activity) context).subscribe(planId, productId, token);
        }
    }
}
