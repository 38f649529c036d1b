/*
 * Serves two unrelated roles, chosen by what owner holds. As a MAX listener it updates an
 * AppOpenAdManager's loading state, and as an ItemClickListener it opens RadioByActivity for a
 * banner of a BannerPagerAdapter. Each method casts owner to the type its own role needs, so an
 * instance built for one role throws ClassCastException if it is called through the other.
 */
package ads;

import android.content.Intent;

import androidx.annotation.NonNull;

import app.online.malawi.radio1.R;

import app.home.BannerPagerAdapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import listeners.ItemClickListener;

import models.Banner;

import lantevik.landalia.activity.RadioByActivity;

public final class AppLovinAppOpenListener implements MaxAdListener, ItemClickListener {

    public final Object owner;

    public AppLovinAppOpenListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(@NonNull MaxAd ad) {
        // The loaded ad is not stored here; maxAppOpenAd was assigned in loadAd, and
        // isAdAvailable asks it isReady().
        AppOpenAdManager mgr = (AppOpenAdManager) owner;
        // Clearing isLoading lets the next loadAd call get past its guard. The applovin case of
        // isAdAvailable checks only isReady and never reads loadTime.
        mgr.isLoading = false;
        mgr.loadTime = System.currentTimeMillis();
    }

    @Override
    public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
        ((AppOpenAdManager) owner).isLoading = false;
    }

    /**
     * Display events are ignored here, because showAd swaps in AppLovinDisplayListener before the
     * ad is shown.
     */
    @Override
    public void onAdDisplayed(@NonNull MaxAd ad) {}

    @Override
    public void onAdHidden(@NonNull MaxAd ad) {}

    @Override
    public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {}

    @Override
    public void onAdClicked(@NonNull MaxAd ad) {}

    @Override
    public void onItemClick(int position, String type) {
        BannerPagerAdapter adapter = (BannerPagerAdapter) owner;
        // The banner's id and title from the adapter's list become the id and name extras, and
        // type is fixed to the banner string resource.
        Intent intent = new Intent(adapter.context, RadioByActivity.class);
        intent.putExtra("type", adapter.context.getString(R.string.banner));
        // position must index banners, and that list must hold Banner items.
        intent.putExtra("id", ((Banner) adapter.banners.get(position)).id);
        intent.putExtra("name", ((Banner) adapter.banners.get(position)).title);
        adapter.context.startActivity(intent);
    }
}
