package ads;

import androidx.annotation.NonNull;

import com.startapp.sdk.adsbase.Ad;

public final class StartAppAppOpenListener implements com.startapp.sdk.adsbase.adlisteners.AdEventListener {

    public final AppOpenAdManager owner;

    public StartAppAppOpenListener(AppOpenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveAd(@NonNull Ad ad) {
        // startAppAd was already assigned in loadAd, so only the loading state is updated.
        owner.isLoading = false;
        owner.loadTime = System.currentTimeMillis();
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
        owner.isLoading = false;
    }
}
