// Stand-in for Play Billing's internal logging/result helpers (obfuscated): zzf reads the response code of a result intent, zzl/zzm log.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import com.android.billingclient.api.BillingResult;

public final class zze {
    public static BillingResult zzf(Intent intent, String tag) {
        if (intent == null) return new BillingResult(6, "An internal error occurred.");
        Bundle extras = intent.getExtras();
        Object code = extras == null ? null : extras.get("RESPONSE_CODE");
        int c = extras == null ? 6 : code instanceof Integer ? (Integer) code : 0;
        return new BillingResult(c, extras == null ? "" : extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void zzl(String tag, String msg) { Log.w(tag, msg); }

    public static void zzm(String tag, String msg, Throwable t) { Log.w(tag, msg, t); }
}
