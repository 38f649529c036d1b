// Stand-in for a Vungle ad loader internal (obfuscated; no behaviour).
package com.vungle.ads.internal.load;

public class h_2 {
    public static void a(h_2 t, a_2 callback) {}
}
