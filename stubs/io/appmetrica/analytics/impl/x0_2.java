// Stand-in for an AppMetrica internal (obfuscated; no behaviour).
package io.appmetrica.analytics.impl;

public class x0_2 {
    public static void a(x0_2 t, android.content.Context context) {}
}
