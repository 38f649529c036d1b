// Stand-in for an AppMetrica internal (obfuscated; no behaviour).
package io.appmetrica.analytics.impl;

public class yb_2 {
    public static void a(yb_2 t, T value) {}
}
