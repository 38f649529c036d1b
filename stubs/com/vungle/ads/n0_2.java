// Stand-in for Vungle's BaseAd (obfuscated): the load callbacks of its merged subclasses (no ads are ever loaded).
package com.vungle.ads;

import android.content.Context;

public class n0_2 {
    public Context context;

    public static void a(n0_2 ad, w2_2 error) {}

    public com.vungle.ads.internal.s_2 constructAdInternal(Context context) { return new com.vungle.ads.internal.s_2(); }

    public void onAdLoaded(Object advertisement) {}
    public void onLoadFailure(n0_2 ad, w2_2 error) {}
    public void onLoadSuccess(n0_2 ad, String adMarkup) {}
}
