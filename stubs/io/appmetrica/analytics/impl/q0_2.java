// Stand-in for an AppMetrica internal (obfuscated; no behaviour).
package io.appmetrica.analytics.impl;

public class q0_2 {
    public void a(r4_2 value) {}
}
