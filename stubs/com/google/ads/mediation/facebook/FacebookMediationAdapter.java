// Stand-in for AdMob's Meta (Facebook) mediation adapter: used only as the key of network extras.
package com.google.ads.mediation.facebook;

public final class FacebookMediationAdapter {
}
