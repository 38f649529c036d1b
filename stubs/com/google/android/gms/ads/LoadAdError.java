// Stand-in for Google Mobile Ads (AdMob)'s LoadAdError; the stand-ins answer every load with code 3 (no fill).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) { super(code, message, domain); }

    static LoadAdError noFill() { return new LoadAdError(3, "No fill.", "com.google.android.gms.ads"); }
}
