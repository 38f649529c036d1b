// Stand-in for Play Billing's Purchase, read from its JSON (only tests create purchases).
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This stub has only the accessors below, while Play Billing's Purchase also offers getQuantity,
 * getPackageName and isAutoRenewing.
 */
public class Purchase {
    private final String json, signature;
    private final JSONObject o;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        json = jsonPurchaseInfo;
        this.signature = signature;
        o = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() { return json; }
    public String getSignature() { return signature; }
    public String getOrderId() { return o.optString("orderId", null); }
    public String getPurchaseToken() { return o.optString("purchaseToken", o.optString("token")); }
    public long getPurchaseTime() { return o.optLong("purchaseTime"); }
    public boolean isAcknowledged() { return o.optBoolean("acknowledged", true); }

    public int getPurchaseState() { return o.optInt("purchaseState", 0) == 4 ? 2 : 1; }

    public List<String> getProducts() {
        List<String> ids = new ArrayList<>();
        JSONArray a = o.optJSONArray("productIds");
        if (a != null) for (int i = 0; i < a.length(); i++) ids.add(a.optString(i));
        else if (o.has("productId")) ids.add(o.optString("productId"));
        return ids;
    }
}
