// Stand-in for a purchase record store (library internal); no behaviour beyond what its callers need.
package storage;

import android.content.Context;

public class PurchaseStore {
    public PurchaseStore(Context context) {}

    public void savePurchase(Object planId, Object planName, Object planPrice, Object planDuration, Object planCurrency) {}
}
