// Stand-in for an InMobi media internal (obfuscated; no behaviour).
package com.inmobi.media;

public class d6_2 {
    public static void a(d6_2 t, String k, String v) {}
    public static void b(d6_2 t, String k, String v) {}
    public static void c(d6_2 t, String k, String v) {}
    public static void d(d6_2 t, String k, String v) {}
    public static void e(d6_2 t, String k, String v) {}
}
