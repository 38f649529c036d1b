// Stand-in for a OneSignal application service internal (obfuscated; no behaviour).
package com.onesignal.core.internal.application.impl;

public class n_2 {
    public static void b(com.onesignal.common.threading.j t) {}
}
