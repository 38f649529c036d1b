// Stand-in for Google Mobile Ads (AdMob)'s RewardedAdLoadCallback.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback extends com.google.android.gms.ads.AdLoadCallback<RewardedAd> {
}
