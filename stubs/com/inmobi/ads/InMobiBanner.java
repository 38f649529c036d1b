// Stand-in for InMobi's InMobiBanner (internal helper only; no behaviour).
package com.inmobi.ads;

public class InMobiBanner {
    public static void a(InMobiBanner banner, Object producer) {}
}
