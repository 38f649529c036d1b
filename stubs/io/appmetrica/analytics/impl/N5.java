// Stand-in for an AppMetrica internal activation task (obfuscated; no behaviour).
package io.appmetrica.analytics.impl;

public class N5 {
    public static void a(N5 t) {}
}
