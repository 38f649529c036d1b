// Stand-in for InMobi's ad activity (touch helpers only; they consume nothing).
package com.inmobi.ads.rendering;

import android.view.MotionEvent;
import android.view.View;

public class InMobiAdActivity extends android.app.Activity {
    public static boolean a(InMobiAdActivity a, View v, MotionEvent e) { return false; }
    public static boolean b(InMobiAdActivity a, View v, MotionEvent e) { return false; }
    public static boolean c(InMobiAdActivity a, View v, MotionEvent e) { return false; }
    public static boolean d(InMobiAdActivity a, View v, MotionEvent e) { return false; }
}
