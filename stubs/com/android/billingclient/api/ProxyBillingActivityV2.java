// Stand-in for Play Billing's ProxyBillingActivityV2 (g = the result receiver of the external offer dialog).
package com.android.billingclient.api;

import android.os.ResultReceiver;

/**
 * Declares no onCreate, so, unlike the library activity, it starts nothing and never sends a
 * result to g.
 */
public class ProxyBillingActivityV2 extends androidx.activity.ComponentActivity {
    public ResultReceiver g;
}
