// Stand-in for an InMobi media internal (obfuscated; no behaviour).
package com.inmobi.media;

public class u7_2 {
    public static void a(u7_2 t) {}
    public static void b(u7_2 t) {}
    public static void d(u7_2 t) {}
    public static void e(u7_2 t) {}
}
