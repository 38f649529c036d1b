package ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AdMobAppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {

    public final AppOpenAdManager owner;

    public AdMobAppOpenLoadCallback(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(@NonNull AppOpenAd ad) {
        owner.admobAppOpenAd = ad;
        // isLoading must be cleared on success and failure alike, or loadAd refuses every later
        // load.
        owner.isLoading = false;
        // isAdAvailable measures the four-hour window from this value.
        owner.loadTime = System.currentTimeMillis();
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        owner.isLoading = false;
    }
}
