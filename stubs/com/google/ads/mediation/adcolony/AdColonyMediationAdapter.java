// Stand-in for AdMob's AdColony mediation adapter: its log tag and SDK error factory.
package com.google.ads.mediation.adcolony;

import com.google.android.gms.ads.AdError;

public final class AdColonyMediationAdapter {
    public static final String TAG = "AdColonyMediationAdapter";

    public static AdError createSdkError(int code, String message) {
        return new AdError(code, message, "com.jirbo.adcolony");
    }
}
