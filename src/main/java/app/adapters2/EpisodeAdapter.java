/*
 * Binds each RadioItem in items into a row_podcasts_list holder and, for each position, decides
 * whether the row's ad slot is cleared or filled. Once hasNativeAds or adsReady is set, pooled ads
 * in nativeAds are reused round robin across slots. Otherwise, when adsEnabled is set, AppLovin
 * and Wortise start a load for any empty slot. Ad views are built with the static helpers of
 * RadioListAdapter and CountriesAdapter.
 */
package app.adapters2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.wortise.ads.natives.GoogleNativeAd;

import java.util.ArrayList;
import java.util.List;

import app.landalia.handler.PodcastAdListener;
import app.online.malawi.radio1.R;
import app.ui.ClickHandler;
import config.AdConfig;
import model.RadioItem;

/**
 * The episode list of one podcast (PodcastsByActivity). A tap (ClickHandler 20) plays the episode
 * through the screen's ad gate. Every AdConfig.adCount-th row shows a native ad under it: AdMob
 * and StartApp ads arrive in nativeAds, AppLovin / Wortise load per row once adsEnabled is set.
 */
public final class EpisodeAdapter extends RecyclerView.Adapter<PodcastHolder> {
    public final Context context;
    /**
     * Not final, so searchFilter can swap in a narrower list while allItems keeps the
     * constructor's list.
     */
    public List<RadioItem> items;
    /** The full list the click position is looked up in; items is a part of it while searchFilter narrows the rows. */
    public final List<RadioItem> allItems;
    public final PodcastAdListener listener;
    /**
     * Boxed and compared with Boolean.TRUE, so a null counts as off.
     */
    public Boolean adsEnabled = Boolean.FALSE;
    /** AdMob NativeAd or StartApp NativeAdDetails objects. */
    public final ArrayList<Object> nativeAds = new ArrayList<>();
    /**
     * Either this flag or adsReady lets the pooled ads in nativeAds be shown.
     */
    public boolean hasNativeAds;
    /** StartApp ads are in nativeAds (NativeAdDispatcher 5). */
    public boolean adsReady;
    /** In-list search of the episodes (filter.SearchFilter kind 1). */
    public filter.SearchFilter searchFilter;

    public EpisodeAdapter(Context context, ArrayList<RadioItem> items, PodcastAdListener listener) {
        this.context = context;
        this.items = items;
        // Starts as the same list object as items, so a change made through either reference shows
        // in both until items is replaced.
        this.allItems = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Counts episode rows only. Ads sit inside rows and add no positions.
        return items.size();
    }

    @NonNull
    @Override
    public PodcastHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PodcastHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_podcasts_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PodcastHolder holder, int position) {
        RadioItem item = items.get(position);
        holder.nameView.setText(item.title);
        holder.categoryView.setText(item.catName);
        Picasso.get().load(item.imageUrl).resize(300, 300).placeholder(R.drawable.material_design_default)
                .error(R.drawable.material_design_default).into(holder.imageView);
        holder.podcastLayout.setOnClickListener(new ClickHandler(20, this, holder));
        RelativeLayout slot = holder.adLayout;
        // Math.max turns an adCount of 0 or less into 1, so the modulo below never divides by zero
        // and every row gets a slot.
        int every = Math.max(1, AdConfig.adCount);
        // For example, with every = 3, positions 2, 5 and 8 carry ads. Every other row clears its
        // slot, so a recycled holder drops an old ad.
        if ((position + 1) % every != 0) {
            slot.removeAllViews();
            slot.setVisibility(View.GONE);
            return;
        }
        // Numbers the ad slots from 0. With every = 3, position 8 gives 9 / 3 - 1 = 2.
        int adIndex = (position + 1) / every - 1;
        if ((hasNativeAds || adsReady) && !nativeAds.isEmpty()) {
            // The modulo cycles through the pool, so with 2 ads, slot 2 reuses ad 0.
            Object ad = nativeAds.get(adIndex % nativeAds.size());
            View adView;
            // Anything that is not an AdMob NativeAd is cast to NativeAdDetails, so the pool may
            // hold only these two types.
            if (ad instanceof NativeAd) {
                // The constructor accepts any Context, but this cast needs an Activity.
                adView = ((Activity) context).getLayoutInflater().inflate(R.layout.layout_native_ad_admob, null);
                bindNativeAd((NativeAd) ad, (NativeAdView) adView);
            } else {
                adView = RadioListAdapter.startAppAdView(context, (NativeAdDetails) ad);
            }
            RadioListAdapter.show(slot, adView);
        } else if (Boolean.TRUE.equals(adsEnabled) && slot.getChildCount() == 0) {
            if ("applovin".equals(AdConfig.adNetwork)) {
                MaxNativeAdLoader loader = new MaxNativeAdLoader(AdConfig.applovinNativeId, context);
                loader.setNativeAdListener(new AppLovinNativeAdListener(holder, 2));
                loader.loadAd();
            } else if ("wortise".equals(AdConfig.adNetwork)) {
                new GoogleNativeAd(context, AdConfig.wortiseNativeId, new NativeAdLoadListener(this, holder)).load();
            }
        }
    }

    /**
     * Delegates entirely to the shared CountriesAdapter helper.
     */
    public static void bindNativeAd(NativeAd ad, NativeAdView adView) {
        CountriesAdapter.bindNativeAd(ad, adView);
    }
}
