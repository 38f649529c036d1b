/*
 * Starts an AdMob rewarded load with a plain request and AdConfig.admobRewardId.
 * RewardedLoadCallback puts the result in the static rewardedAd, which all loader instances share
 * and each load overwrites.
 */
package ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;

import config.AdConfig;

public final class RewardedAdLoader {
    // --- Fields ---
    public final Context context;
    public static RewardedAd rewardedAd;

    // --- Constructor ---
    public RewardedAdLoader(@NonNull Context context) {
        this.context = context;
    }

    // --- Public Methods ---
    public void loadAd() {
        // Build ad request
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load rewarded ad
        RewardedAd.load(
                context,
                AdConfig.admobRewardId,
                adRequest,
                new RewardedLoadCallback()
        );
    }
}
