// Stand-in for a Yandex monetization internal (obfuscated; no behaviour).
package com.monetization.ads.mediation.banner;

public class e_2 {
    public static void b(d_2 target) {}
}
