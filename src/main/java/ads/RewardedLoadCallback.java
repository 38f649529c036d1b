/*
 * Publishes the outcome of a rewarded load to RewardedAdLoader.rewardedAd: the new ad on success
 * and null on failure, so a failed reload also drops an older ad.
 */
package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {

    @Override
    public void onAdLoaded(@NonNull RewardedAd ad) {
        RewardedAdLoader.rewardedAd = ad;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        RewardedAdLoader.rewardedAd = null;
    }
}
