// Stand-in for Google Mobile Ads (AdMob)'s RewardedAd: loads answer no fill unless a test calls fillNextLoad; a filled ad grants its reward when shown.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static boolean testFill;
    private FullScreenContentCallback callback;

    // Test hook: the next load succeeds with an ad that grants one reward of type "reward" when shown.
    public static void fillNextLoad() { testFill = true; }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        RewardedAd ad = testFill ? new RewardedAd() : null;
        testFill = false;
        com.google.android.gms.ads.AdLoadCallback.deliver(loadCallback, ad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        // Unlike the library, no ad UI appears: the shown, reward and dismissed callbacks all run
        // in one main-thread task.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            rewardListener.onUserEarnedReward(new RewardItem() {
                public String getType() { return "reward"; }
                public int getAmount() { return 1; }
            });
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }
}
