// Stand-in for an InMobi media internal app-set-id receiver (obfuscated; no behaviour).
package com.inmobi.media;

import com.google.android.gms.appset.AppSetIdInfo;

public class v0_2 {
    public static void a(AppSetIdInfo info) {}
}
