// Stand-in for an InMobi media internal (obfuscated; no behaviour).
package com.inmobi.media;

import android.view.View;
import java.lang.ref.WeakReference;

public class m8_2 {
    public static void a(WeakReference<?> ref) {}
    public static void b(WeakReference<?> ref) {}
    public static void a(m8_2 t, a8_2 holder, View v) {}
}
