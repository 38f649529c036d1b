// Stand-in for an AppLovin SDK internal (obfuscated; no behaviour).
package com.applovin.impl.sdk;

public class k_2 {
    public static void b(k_2 target) {}
}
