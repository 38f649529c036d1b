// Stand-in for AdMob's AdMobAdapter: used only as the key of network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
