// Stand-in for Play Billing's BillingFlowParams (obfuscated fields, filled in place by the caller).
package com.android.billingclient.api;

import com.google.android.gms.internal.play_billing.zzco;
import java.util.ArrayList;

public final class g_2 {
    public boolean a, g;
    public String b, c;
    public f_2 d;
    public zzco e;
    public ArrayList f;
}
