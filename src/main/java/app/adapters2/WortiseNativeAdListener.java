/*
 * Receives the result of a native ad request made for one grid cell. On success it inflates the
 * AdMob native layout, fills it through CountriesAdapter.bindNativeAd and shows it in the cell; on
 * failure it clears the request flag.
 */
package app.adapters2;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.wortise.ads.AdError;
import com.wortise.ads.natives.GoogleNativeAd;

import app.online.malawi.radio1.R;

/** Puts a Wortise (Google-rendered) native ad into a NativeAdHolder cell of the countries grid. */
public final class WortiseNativeAdListener implements GoogleNativeAd.Listener {
    public final CountriesAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public WortiseNativeAdListener(CountriesAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onNativeClicked(GoogleNativeAd googleNativeAd) {
    }

    @Override
    public void onNativeFailedToLoad(GoogleNativeAd googleNativeAd, AdError adError) {
        // The cell may ask again when it is bound next time.
        ((NativeAdHolder) holder).adRequested = false;
    }

    @Override
    public void onNativeImpression(GoogleNativeAd googleNativeAd) {
    }

    @Override
    public void onNativeLoaded(GoogleNativeAd googleNativeAd, NativeAd nativeAd) {
        // Inflated without a parent, so the layout's root must be a NativeAdView and the context
        // an Activity, or the casts throw.
        NativeAdView adView = (NativeAdView) ((Activity) adapter.context).getLayoutInflater().inflate(R.layout.layout_native_ad_admob, null);
        CountriesAdapter.bindNativeAd(nativeAd, adView);
        NativeAdHolder cell = (NativeAdHolder) holder;
        // Clearing first keeps a reused cell from stacking a second ad view.
        cell.adContainer.removeAllViews();
        cell.adContainer.addView(adView);
        cell.adContainer.setVisibility(View.VISIBLE);
        cell.adLoaded = true;
    }
}
