// Stand-in for a OneSignal push registration internal (obfuscated): k answers its Play services dialog (no behaviour).
package com.onesignal.notifications.internal.registration.impl;

import android.app.Activity;
import android.content.DialogInterface;

public class b_2 {
    public static void k(c_2 t, Activity activity, DialogInterface dialog, int which) {}
}
