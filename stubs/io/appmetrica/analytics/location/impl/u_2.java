// Stand-in for an AppMetrica location internal (obfuscated): a reads no location.
package io.appmetrica.analytics.location.impl;

public class u_2 {
    public static Object a(u_2 t, android.location.LocationManager manager) { return null; }
}
