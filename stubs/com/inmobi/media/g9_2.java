// Stand-in for an InMobi media internal click target (obfuscated; no behaviour).
package com.inmobi.media;

import android.view.View;

public class g9_2 {
    public static void a(g9_2 t, View v) {}
}
