// Stand-in for a Wortise internal (obfuscated; no behaviour).
package com.wortise.ads;

import android.view.View;

public class z2_2 {
    public static void b(z2_2 target, View view) {}
}
