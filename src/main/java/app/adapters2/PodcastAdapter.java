/*
 * Binds a grid of podcast entries mixed with native ad rows and a trailing loading footer. Content
 * entries are models.DataEvent items, a null entry marks an ad slot, and one extra position past
 * the list holds the footer. getItemViewType maps these to -1 for the footer, -2 for ads and the
 * position itself for content, and both holder callbacks branch on the same values. Ad rows load
 * according to config.AdConfig.adNetwork: either each row requests its own ad, or rows draw from a
 * pool that addAds fills later before re-binding the empty slots.
 */
package app.adapters2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import layout.ItemLayoutParams;
import app.radio.AppUtils;
import app.ui.ClickHandler;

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

public final class PodcastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Expected to be an Activity: the admob, meta and NativeAdListener paths cast it to inflate ad
     * layouts.
     */
    public final Context context;
    /**
     * Null entries are ad slots; every other entry is cast to models.DataEvent when bound.
     */
    public final List items;
    public final PodcastAdapterListener clickListener;
    /**
     * Computed once from the activity and used for both thumbnail width and height, so every image
     * is square.
     */
    public final int itemWidth;
    /**
     * Boxed flag set by addAds; it is read through Boolean.TRUE.equals, so a null value counts as
     * not ready.
     */
    public Boolean adsReady = false;
    /**
     * Pool of NativeAd objects supplied through addAds and shared by every admob or meta ad row.
     */
    public final ArrayList nativeAds = new ArrayList<>();

    public PodcastAdapter(FragmentActivity activity, ArrayList items, PodcastAdapterListener clickListener) {
        this.context = activity;
        this.items = items;
        this.clickListener = clickListener;
        this.itemWidth = AppUtils.getColumnWidth(2, activity, 5);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        if (viewType == -1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_progressbar, viewGroup, false);
            ProgressViewHolder holder = new ProgressViewHolder(view);
            // The footer's bar is kept in a static field, so only the most recently created footer
            // is reachable from hideFooter and from binding.
            ProgressViewHolder.podcastProgressBar = view.findViewById(R.id.progressBar);
            return holder;
        } else if (viewType == -2) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_native_ad, viewGroup, false);
            PodcastAdViewHolder holder = new PodcastAdViewHolder(view);
            // Starts unloaded so that the first bind of this holder requests an ad for the
            // startapp and wortise networks.
            holder.adLoaded = false;
            holder.adContainer = view.findViewById(R.id.rl_native_ad);
            return holder;
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_podcasts, viewGroup, false);
            PodcastViewHolder holder = new PodcastViewHolder(view);
            holder.albumName = view.findViewById(R.id.tv_album_name);
            holder.albumImage = view.findViewById(R.id.iv_albums);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof PodcastViewHolder) {
            PodcastViewHolder holderItem = (PodcastViewHolder) viewHolder;

            holderItem.albumImage.setLayoutParams(new ItemLayoutParams(itemWidth, itemWidth));
            // Throws ClassCastException if a non-null item is not a models.DataEvent.
            holderItem.albumName.setText(((models.DataEvent) items.get
                    (viewHolder.getAbsoluteAdapterPosition())).name);
            holderItem.albumImage.setScaleType(ImageHelperView.ScaleType.CENTER_CROP);
            // Downscales to 300x300 before display; the default drawable fills in while loading
            // and on failure.
            Picasso.get()
                    .load(((models.DataEvent) items.get
                            (viewHolder.getAbsoluteAdapterPosition())).image)
                    .resize(300,300)
                    .placeholder(R.drawable.material_design_default)
                    .error(R.drawable.material_design_default)
                    .into(holderItem.albumImage);

            holderItem.albumName.setTypeface(holderItem.albumName.getTypeface(), Typeface.BOLD);

            holderItem.albumImage.setOnClickListener(new ClickHandler
                    (21, this, viewHolder));

        } else if (viewHolder instanceof PodcastAdViewHolder) {
            PodcastAdViewHolder adViewHolder = (PodcastAdViewHolder) viewHolder;
            // An ad row that already holds a view keeps it on rebind; only empty containers
            // request or take an ad.
            if (adViewHolder.adContainer.getChildCount() == 0) {
                switch (config.AdConfig.adNetwork) {
                    case "startapp": {
                        // adLoaded blocks a second request while the first is outstanding,
                        // including when the row is rebound before the ad arrives.
                        if (!adViewHolder.adLoaded) {
                            StartAppNativeAd startAppNativeAd = new StartAppNativeAd(context);
                            startAppNativeAd.loadAd(new NativeAdPreferences()
                                            .setAdsNumber(1)
                                            .setAutoBitmapDownload(true)
                                            .setPrimaryImageSize(2),
                                    new StartAppNativeAdListener(this,
                                            startAppNativeAd, viewHolder, 2));
                            adViewHolder.adLoaded = true;
                        }
                        break;
                    }
                    case "admob", "meta": {
                        // Needs addAds to have run and at least five pooled ads; otherwise the row
                        // stays empty until addAds notifies it.
                        if ((Boolean.TRUE.equals(adsReady)) && nativeAds.size() >= 5) {
                            // nextInt(size - 1) yields 0 to size - 2: with 5 ads the index is 0 to
                            // 3, so the last pooled ad is not picked here, and one ad may appear
                            // in several rows.
                            int adIndex = AppUtils.random.nextInt(nativeAds.size() - 1);
                            NativeAdView adView = (NativeAdView) ((Activity) context).getLayoutInflater()
                                    .inflate(R.layout.layout_native_ad_admob, null);

                            populateNativeAdView((NativeAd) nativeAds.get(adIndex), adView);
                            adViewHolder.adContainer.removeAllViews();
                            adViewHolder.adContainer.addView(adView);
                            adViewHolder.adContainer.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    case "wortise": {
                        if (!adViewHolder.adLoaded) {
                            // The load is asynchronous; NativeAdListener fills the container when
                            // the ad arrives.
                            GoogleNativeAd googleNativeAd = new GoogleNativeAd(context,
                                    config.AdConfig.wortiseNativeId, new NativeAdListener(this, viewHolder));
                            googleNativeAd.load();
                            adViewHolder.adLoaded = true;
                        }
                        break;
                    }
                    case "applovin": {
                        // There is no adLoaded check here: every bind of this row while its
                        // container is empty starts a new load.
                        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(config.AdConfig.applovinNativeId, context);
                        nativeAdLoader.setNativeAdListener(new AppLovinNativeAdListener(adViewHolder, 3));
                        nativeAdLoader.loadAd();
                        break;
                    }
                }
            }
        } else {
            // Footer branch: the bar is hidden when the list holds at most nine entries (count
            // 10); with ten entries the count is 11 and the bar stays visible.
            if (getItemCount() <= 10) {
                ProgressViewHolder.podcastProgressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before the lookup, since items.get(items.size()) would be out of range.
        if (position == items.size()) {
            // The last item in the list is the ProgressBar
            return -1;
        } else if (items.get(position) == null) {
            // if null then set AdsView
            return -2;
        }
        // Content rows use their own position as the view type. These values start at 0, so they
        // never clash with -1 or -2, and a recycled holder is only reused at the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the footer, so an empty list still shows it.
        return items.size() + 1;
    }

    public void hideFooter() {
        try {
            // The static bar is null until a footer has been created; the catch keeps that
            // exception from propagating.
            ProgressViewHolder.podcastProgressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("AdapterPodcasts", "Error hideFooter",e);
        }
    }

    /**
     * Marks the pool ready before appending, then notifies each null slot so that rows bound while
     * the pool was empty bind again and take an ad; the five-ad minimum is checked at bind time.
     */
    public void addAds(List nativeAds) {
        adsReady = true;
        this.nativeAds.addAll(nativeAds);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) == null) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Registers each asset view of the inflated layout with the NativeAdView, fills it from the ad
     * and sets its visibility. The headline is required: requireNonNull throws if the layout lacks
     * it. Missing optional text and rating assets become INVISIBLE and keep their space, while a
     * missing icon becomes GONE.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());


        // Optional assets are hidden when missing.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView()))
                    .setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getPriceView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getStoreView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            Objects.requireNonNull(adView.getStarRatingView()).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) Objects.requireNonNull(adView.getStarRatingView()))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            Objects.requireNonNull(adView.getAdvertiserView()).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) Objects.requireNonNull(adView.getAdvertiserView()))
                    .setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // Attached last, after every asset view has been registered and filled.
        adView.setNativeAd(nativeAd);
    }
}
