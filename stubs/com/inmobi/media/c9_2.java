// Stand-in for an InMobi media internal (obfuscated; no behaviour).
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;

public class c9_2 {
    public static void B(c9_2 t) {}
    public static void C(c9_2 t, AdMetaInfo info) {}
    public static void D(c9_2 t) {}
    public static void E(c9_2 t) {}
    public static void z(c9_2 t, AdMetaInfo info) {}
}
