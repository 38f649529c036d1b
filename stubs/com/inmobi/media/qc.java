// Stand-in for an InMobi media internal (obfuscated; no behaviour).
package com.inmobi.media;

import java.util.HashMap;

public class qc {
    public static void a(HashMap<?, ?> map) {}
    public static void b(HashMap<?, ?> map) {}
}
