// Stand-in for a Vungle internal (obfuscated; no behaviour).
package com.vungle.ads;

public class q0_2 {
    public static void e(r0_2 t, w2_2 error) {}
}
