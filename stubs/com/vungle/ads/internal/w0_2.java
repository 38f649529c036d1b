// Stand-in for a Vungle internal (obfuscated; no behaviour).
package com.vungle.ads.internal;

public class w0_2 {
    public static void b(com.vungle.ads.a1_2 t, com.vungle.ads.w2_2 error) {}
}
