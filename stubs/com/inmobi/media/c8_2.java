// Stand-in for an InMobi media internal audio focus target (obfuscated; no behaviour).
package com.inmobi.media;

public class c8_2 {
    public static void a(c8_2 t, int focusChange) {}
}
