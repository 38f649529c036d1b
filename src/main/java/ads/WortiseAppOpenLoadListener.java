/*
 * Acts as the Wortise listener during a load started by AppOpenAdManager.loadAd. It stores the ad
 * and loadTime on success and clears isLoading on either outcome. Its display callbacks are empty
 * because showAd swaps in WortiseAppOpenDisplayListener before showing.
 */
package ads;

import androidx.annotation.NonNull;

import com.wortise.ads.AdError;
import com.wortise.ads.appopen.AppOpenAd;

public final class WortiseAppOpenLoadListener implements AppOpenAd.Listener {

    public final AppOpenAdManager owner;

    public WortiseAppOpenLoadListener(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAppOpenLoaded(@NonNull com.wortise.ads.appopen.AppOpenAd ad) {
        owner.wortiseAppOpenAd = ad;
        // Clearing isLoading on both outcomes lets loadAd start another load.
        owner.isLoading = false;
        // loadTime starts the four-hour window that isAdAvailable checks for Wortise ads.
        owner.loadTime = System.currentTimeMillis();
    }

    @Override
    public void onAppOpenFailedToLoad(@NonNull com.wortise.ads.appopen.AppOpenAd ad, @NonNull AdError adError) {
        owner.isLoading = false;
    }

    @Override
    public void onAppOpenDismissed(@NonNull com.wortise.ads.appopen.AppOpenAd ad) {}

    @Override
    public void onAppOpenFailedToShow(@NonNull com.wortise.ads.appopen.AppOpenAd ad, @NonNull AdError adError) {}

    @Override
    public void onAppOpenShown(@NonNull com.wortise.ads.appopen.AppOpenAd ad) {}

    @Override
    public void onAppOpenImpression(@NonNull com.wortise.ads.appopen.AppOpenAd ad) {}

    @Override
    public void onAppOpenClicked(@NonNull com.wortise.ads.appopen.AppOpenAd ad) {}
}
