// Stand-in for an InMobi media internal (obfuscated; no behaviour).
package com.inmobi.media;

public class b6 {
    public static void b(b6 t) {}
    public static void c(b6 t) {}
    public static void d(b6 t) {}
    public static void e(b6 t) {}
}
