// Stand-in for an AppMetrica internal (obfuscated): c reads nothing from the usage stats manager.
package io.appmetrica.analytics.impl;

public class C2 {
    public static Object c(e2_2 t, android.app.usage.UsageStatsManager manager) { return null; }
}
