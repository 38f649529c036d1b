/*
 * Each loadAd replaces the static startAppRewardedAd with a new StartAppAd and requests a rewarded
 * video into it. The listener ignores the outcome.
 */
package ads;

import android.content.Context;

import androidx.annotation.NonNull;

import com.startapp.sdk.adsbase.StartAppAd;

public final class StartAppRewardedLoader {
    // --- Fields ---
    public final Context context;
    public static StartAppAd startAppRewardedAd;

    // --- Constructor ---
    public StartAppRewardedLoader(@NonNull Context context) {
        this.context = context;
    }

    // --- Public Methods ---
    public void loadAd() {
        startAppRewardedAd = new StartAppAd(context);
        startAppRewardedAd.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, new StartAppRewardedListener());
    }
}
