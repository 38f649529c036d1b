// Stand-in for a Yandex monetization internal type (obfuscated).
package com.monetization.ads.mediation.banner;

public class d_2 {
}
