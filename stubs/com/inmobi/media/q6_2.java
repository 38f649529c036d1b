// Stand-in for an InMobi media internal (obfuscated; no behaviour).
package com.inmobi.media;

import com.google.android.gms.common.ConnectionResult;

public class q6_2 {
    public static void a(ConnectionResult result) {}
}
