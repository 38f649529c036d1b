/*
 * Shows a grid of countries with native ad slots placed among them and a loading spinner after
 * them, choosing one of three holder kinds per position. getItemViewType maps each position to a
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it by holder
 * class. How ad slots fill depends on AdConfig.adNetwork. AppLovin, StartApp and Wortise start a
 * load per holder, while AdMob and Meta draw from the shared nativeAds pool, which appendAds fills
 * before rebinding the slots. bindNativeAd is static, and the other adapters reuse it to fill a
 * NativeAdView.
 */
package app.adapters2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;
import config.AdConfig;
import models.CountryItem;
import app.ui.ClickHandler;
import app.radio.AppUtils;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.wortise.ads.natives.GoogleNativeAd;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Grid adapter over CountryItem rows. A null entry is a native ad slot, and one extra row after
 * the last item holds the progress bar.
 */
public final class CountriesAdapter extends RecyclerView.Adapter {

    /**
     * This class never calls it. Taps go through the ClickHandler set in onBindViewHolder, which
     * receives this adapter.
     */
    public final CountryAdapterListener clickListener;
    public final int itemWidth;
    /**
     * A raw list whose entries are CountryItem or null. It is the caller's own list object, so
     * entries the caller adds show after a notify call.
     */
    public final List items;
    public final Context context;

    /**
     * Boxed and false until appendAds runs. The bind compares it with Boolean.TRUE, so a null also
     * counts as not loaded.
     */
    public Boolean adsLoaded = false;
    /**
     * Nothing in this class removes entries. Slots pick from it at random, so one ad can fill
     * several slots.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    /**
     * itemWidth is computed once here and is final, so a later change in screen width is not
     * picked up by this adapter.
     */
    public CountriesAdapter(FragmentActivity activity, ArrayList items, CountryAdapterListener clickListener) {
        this.context = activity;
        this.items = items;
        this.clickListener = clickListener;
        // itemWidth is the base size for each cell. onBindViewHolder sizes the image at itemWidth
        // - 10 square and the container at itemWidth + 10 wide.
        this.itemWidth = AppUtils.getColumnWidth(3, activity, 10);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    // -1 marks the trailing progress row, -2 a native ad slot (null item)
    @Override
    public int getItemViewType(int position) {
        // position equal to items.size() is the extra row added by getItemCount. It is tested
        // before items.get, which would throw for that index.
        if (position == items.size()) {
            return -1;
        } else {
            // items.get is in range here because position is below items.size().
            if (items.get(position) == null) {
                return -2;
            }
            // Each content row gets its own view type equal to its position. A holder is therefore
            // only recycled for the same position. Positions are never negative, so they cannot
            // clash with -1 or -2.
            return position;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType returned: -1, -2, or a content position.
        if (viewType == -1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_progressbar, parent, false);
            ProgressViewHolder vh = new ProgressViewHolder(v);
            // progressBar is a static field on ProgressViewHolder. The most recently created
            // progress row replaces it for every user, including hideFooter and the bind branch
            // below.
            ProgressViewHolder.progressBar = v.findViewById(R.id.progressBar);
            return vh;

        } else if (viewType == -2) {
            // The ad layout is inflated empty, and onBindViewHolder fills it.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_native_ad, parent, false);
            NativeAdHolder vh = new NativeAdHolder(v);
            // A fresh holder has not requested an ad yet. The startapp and wortise branches use
            // this flag to request at most once per holder.
            vh.adRequested = false;
            vh.adContainer = v.findViewById(R.id.rl_native_ad);
            return vh;

        } else {
            // Every position-valued type lands here, so all country cells share layout_cat even
            // though their types differ.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_cat, parent, false);
            CountryHolder vh = new CountryHolder(v);
            vh.titleView = v.findViewById(R.id.tv_cat);
            vh.imageView = v.findViewById(R.id.iv_cat);
            vh.container = v.findViewById(R.id.ll_cat);
            return vh;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's class, which onCreateViewHolder chose from the same view
        // type.
        if (holder instanceof CountryHolder) {
            CountryHolder countryHolder = (CountryHolder) holder;
            // For example, itemWidth 100 gives a 90 x 90 image inside a container 110 wide.
            FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(itemWidth - 10, itemWidth - 10);
            countryHolder.imageView.setLayoutParams(imgParams);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(itemWidth + 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the 10dp bottom margin separates rows. The other margins are zero.
            layoutParams.setMargins(AppUtils.dpToPx(0), 0, AppUtils.dpToPx(0), AppUtils.dpToPx(10));
            layoutParams.gravity = Gravity.CENTER;
            countryHolder.container.setLayoutParams(layoutParams);
            // Both casts rely on getItemViewType giving a country type only to non-null entries.
            countryHolder.titleView.setText(((CountryItem) items.get(position)).name);
            String imageUrl = ((CountryItem) items.get(position)).image;
            int placeholder = R.drawable.material_design_default;
            // Picasso loads asynchronously and scales the image to 300 x 300. The placeholder
            // shows until then, and a new into on the same ImageView replaces the earlier request.
            Picasso.get().load(imageUrl).resize(300, 300).placeholder(placeholder).into(countryHolder.imageView);
            // Each bind sets a fresh listener, which replaces the one from an earlier bind of this
            // holder.
            countryHolder.container.setOnClickListener(new ClickHandler(19,this,holder));

        } else if (holder instanceof NativeAdHolder) {
            NativeAdHolder nativeAdHolder = (NativeAdHolder) holder;
            // A slot is filled only while its container is empty. Once an ad view is added,
            // rebinding the holder leaves it as it is.
            if (nativeAdHolder.adContainer.getChildCount() == 0) {
                // A String switch matches with equals, so a network name not listed here matches
                // no case and leaves the slot empty.
                switch (AdConfig.adNetwork) {
                    case "applovin":
                        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(AdConfig.applovinNativeId, context);
                        // This branch does not check adRequested, so every bind while the
                        // container is still empty starts a new load.
                        nativeAdLoader.setNativeAdListener(new AppLovinNativeAdListener(nativeAdHolder,1));
                        nativeAdLoader.loadAd();
                        break;

                    case "startapp":
                        if (!nativeAdHolder.adRequested) {
                            // A new StartAppNativeAd is made per holder. The listener is handed
                            // the adapter, this ad object and the holder.
                            StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
                            // Requests a single ad with its bitmaps downloaded automatically. The
                            // primary image size is passed as 2.
                            NativeAdPreferences nativeAdPreferences = new NativeAdPreferences()
                                    .setAdsNumber(1)
                                    .setAutoBitmapDownload(true)
                                    .setPrimaryImageSize(2);

                            startAppNativeAd.loadAd(nativeAdPreferences, new StartAppNativeAdListener(this,startAppNativeAd,holder,1));
                            // The flag is set as soon as the request starts, not on success, so
                            // this holder never retries after a failed load.
                            nativeAdHolder.adRequested = true;
                        }
                        break;

                    case "meta":
                    case "admob":
                        // The slot stays empty until appendAds has run and at least 5 ads are
                        // held. appendAds then rebinds every ad slot so this branch runs again.
                        if (Boolean.TRUE.equals(adsLoaded) && nativeAds.size() >= 5) {
                            // nextInt(size) yields 0 to size - 1, so any held ad can be picked.
                            // With 5 ads the indexes are 0 to 4.
                            NativeAd ad = nativeAds.get(AppUtils.random.nextInt(nativeAds.size()));
                            // The cast needs context to be an Activity. The constructor only
                            // accepts a FragmentActivity, which is one.
                            NativeAdView adView = (NativeAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.layout_native_ad_admob, null);
                            // The ad view is filled through the shared static helper before it is
                            // attached to the container.
                            bindNativeAd(ad, adView);
                            // The container is already empty at this point, so the new ad view
                            // becomes its only child.
                            nativeAdHolder.adContainer.removeAllViews();
                            nativeAdHolder.adContainer.addView(adView);
                            // Visibility is set explicitly instead of relying on the state
                            // layout_native_ad gives the container.
                            nativeAdHolder.adContainer.setVisibility(View.VISIBLE);
                        }
                        break;

                    case "wortise":
                        if (!nativeAdHolder.adRequested) {
                            // The Wortise load reports to WortiseNativeAdListener with this
                            // adapter and the holder. As with StartApp, the flag is set when the
                            // load starts, so a failed load is not retried by this holder.
                            new GoogleNativeAd(context, AdConfig.wortiseNativeId, new WortiseNativeAdListener(this, holder)).load();
                            nativeAdHolder.adRequested = true;
                        }
                        break;
                }
            }

        } else {
            // With 10 rows or fewer, that is at most 9 items plus the progress row, the spinner is
            // hidden.
            if (getItemCount() <= 10) {
                // This reads the static field, not this holder's own view. The two match only
                // while this holder is the newest progress row.
                ProgressViewHolder.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Registers each asset view, then fills it from the ad. Missing body, action, price, store,
     * rating or advertiser become INVISIBLE and keep their space. A missing icon becomes GONE.
     * requireNonNull throws if the layout lacks one of these ids.
     */
    public static void bindNativeAd(NativeAd ad, NativeAdView adView) {
        // All asset views are registered first, because the fill steps below read them back
        // through the getters.
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(ad.getHeadline());
        if (ad.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }

        if (ad.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }

        if (ad.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(ad.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (ad.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }

        if (ad.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }

        if (ad.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView())).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (ad.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView())).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called last, after every asset view is registered and filled.
        adView.setNativeAd(ad);
    }

    @Override
    public int getItemCount() {
        // The +1 is the trailing progress row, so the count is at least 1 even when items is
        // empty.
        return items.size() + 1;
    }

    /**
     * Hides whatever spinner the static field holds, which may belong to a progress row created by
     * a different CountriesAdapter.
     */
    public final void hideFooter() {
        try {
            // The static progressBar is null until a progress row has been created. The resulting
            // exception is logged, not thrown.
            ProgressViewHolder.progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("AdapterCountries", "Error hideFooter", e);
        }
    }

    /**
     * Marks ads as available, keeps every new ad, and rebinds each null slot so empty ad
     * containers can take one.
     */
    public final void appendAds(List ads) {
        // Set before the rebinding below, because the AdMob and Meta branch of onBindViewHolder
        // checks it.
        this.adsLoaded = true;
        // Ads are appended, not replaced, so calls add up toward the 5 the bind needs. For
        // example, two calls with 3 ads each give 6.
        this.nativeAds.addAll(ads);
        // Only null entries are notified. Country rows, and the progress row at index
        // items.size(), are not rebound.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == null) {
                // Slots that already hold an ad are rebound too, but the bind leaves them
                // unchanged.
                notifyItemChanged(i);
            }
        }
    }

}
