// Stand-in for a OneSignal purchase tracker internal (obfuscated; no behaviour).
package com.onesignal.core.internal.purchases.impl;

public class h_2 {
    public static void a(h_2 t) {}
}
