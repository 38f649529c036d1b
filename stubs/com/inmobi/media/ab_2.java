// Stand-in for an InMobi media internal (obfuscated; no behaviour).
package com.inmobi.media;

public class ab_2 {
    public static void b(ab_2 t) {}
    public static void c(ab_2 t) {}
}
