// Stand-in for an AppLovin SDK internal (obfuscated; no behaviour).
package com.applovin.impl.sdk;

public class f_2 {
    public static void a(f_2 target) {}
}
