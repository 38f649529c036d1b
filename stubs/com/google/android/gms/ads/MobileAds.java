// Stand-in for Google Mobile Ads (AdMob)'s MobileAds: initialisation is accepted and does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context) {}
}
