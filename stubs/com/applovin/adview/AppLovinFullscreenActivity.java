// Stand-in for AppLovin's full-screen ad activity (internal helpers only; no behaviour).
package com.applovin.adview;

public class AppLovinFullscreenActivity extends android.app.Activity {
    public static void a(AppLovinFullscreenActivity activity) {}
    public static void b(AppLovinFullscreenActivity activity, Long value) {}
}
