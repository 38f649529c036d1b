// Stand-in for an InMobi media internal animation step (obfuscated; no behaviour).
package com.inmobi.media;

import android.animation.ValueAnimator;
import android.view.View;

public class r0_2 {
    public static void a(e8_2.a_2 s, View v, ValueAnimator a) {}
    public static void b(e8_2.a_2 s, View v, ValueAnimator a) {}
}
