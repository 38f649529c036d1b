// Stand-in for an AppLovin internal (obfuscated; no behaviour).
package com.applovin.exoplayer2.ui;

public class b_2 {
    public static void b(b_2 target) {}
}
