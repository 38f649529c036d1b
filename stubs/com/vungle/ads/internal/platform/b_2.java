// Stand-in for a Vungle platform internal (obfuscated; no behaviour).
package com.vungle.ads.internal.platform;

public class b_2 {
    public static void a(b_2 t, Object consumer) {}
}
