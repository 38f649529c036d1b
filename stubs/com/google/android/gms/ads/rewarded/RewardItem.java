// Stand-in for Google Mobile Ads (AdMob)'s RewardItem: type and amount of a granted reward.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();
    int getAmount();
}
