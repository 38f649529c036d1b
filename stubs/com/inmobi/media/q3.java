// Stand-in for an InMobi media internal touch target (obfuscated; consumes nothing).
package com.inmobi.media;

import android.view.MotionEvent;
import android.view.View;

public class q3 {
    public static boolean a(q3 t, View v, MotionEvent e) { return false; }
    public static boolean b(q3 t, View v, MotionEvent e) { return false; }
    public static boolean c(q3 t, View v, MotionEvent e) { return false; }
    public static boolean d(q3 t, View v, MotionEvent e) { return false; }
}
