/*
 * Lays out category cells, native ad slots and a trailing footer in one RecyclerView list.
 * getItemViewType maps the index just past the list to -1, a null item to -2 and every other item
 * to 0, and holder creation and binding branch on those types. bindAdSlot fills ad slots per
 * network: AdMob and Meta draw from the shared nativeAds pool, while StartApp and Wortise load one
 * ad per holder. The footer spinner is kept in footerBar and hidden by hideFooter or when the list
 * is short.
 */
package app.adapters2;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.squareup.picasso.Picasso;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.wortise.ads.natives.GoogleNativeAd;

import java.util.ArrayList;
import java.util.List;

import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import app.ui.ClickHandler;
import config.AdConfig;
import items.CategoryItem;

/**
 * Category grid (categories screen and category search). A null item is a native ad slot; one row
 * after the last item is the loading footer. A cell tap goes through ClickHandler 18 to the listener.
 */
public final class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List items;
    public final CategoryAdapterListener listener;
    /**
     * Computed once from three columns and a spacing of 10; cell and icon sizes derive from it
     * when binding.
     */
    public final int itemWidth;
    /** Set by the screen's native-ad listener once AdMob/Meta ads are in nativeAds. */
    public Boolean adsLoaded = false;
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    /**
     * The spinner of the most recently created footer holder; null until a footer is first
     * created.
     */
    public ProgressBar footerBar;
    /**
     * Once set it is never cleared, so every later footer bind hides the spinner.
     */
    public boolean endReached;

    public CategoriesAdapter(Context context, List items, CategoryAdapterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.itemWidth = AppUtils.getColumnWidth(3, context, 10);
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before get, since index items.size() holds no item and get would throw.
        if (position == items.size()) return -1;
        return items.get(position) == null ? -2 : 0;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty list still shows one footer row.
        return items.size() + 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == -1) {
            View v = inflater.inflate(R.layout.row_progressbar, parent, false);
            footerBar = v.findViewById(R.id.progressBar);
            // The footer needs no holder fields, so a bare anonymous ViewHolder is enough.
            return new RecyclerView.ViewHolder(v) { };
        }
        if (viewType == -2) {
            View v = inflater.inflate(R.layout.layout_native_ad, parent, false);
            NativeAdViewHolder holder = new NativeAdViewHolder(v);
            holder.adContainer = v.findViewById(R.id.rl_native_ad);
            return holder;
        }
        View v = inflater.inflate(R.layout.layout_cat, parent, false);
        CategoryViewHolder holder = new CategoryViewHolder(v);
        holder.container = v.findViewById(R.id.ll_cat);
        holder.titleView = v.findViewById(R.id.tv_cat);
        holder.iconView = v.findViewById(R.id.iv_cat);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder cell = (CategoryViewHolder) holder;
            CategoryItem item = (CategoryItem) items.get(position);
            // With itemWidth 100 the icon is 90 × 90 and the cell 110 wide, centred with a 10 dp
            // bottom margin.
            cell.iconView.setLayoutParams(new FrameLayout.LayoutParams(itemWidth - 10, itemWidth - 10));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemWidth + 10, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, AppUtils.dpToPx(10));
            lp.gravity = Gravity.CENTER;
            cell.container.setLayoutParams(lp);
            cell.titleView.setText(item.name);
            // Picasso resizes the image to 300 × 300 and shows the placeholder while it loads.
            Picasso.get().load(item.image).resize(300, 300).placeholder(R.drawable.material_design_default).into(cell.iconView);
            // A new ClickHandler is made on each bind and receives the holder rather than a fixed
            // position.
            cell.container.setOnClickListener(new ClickHandler(18, this, holder));
        } else if (holder instanceof NativeAdViewHolder) {
            bindAdSlot((NativeAdViewHolder) holder);
        } else if (footerBar != null && (endReached || getItemCount() <= 10)) {
            footerBar.setVisibility(View.GONE);
        }
    }

    /** Fills an empty ad slot from the configured network; a filled slot keeps its ad. */
    private void bindAdSlot(NativeAdViewHolder adHolder) {
        // A slot that already holds an ad view is left alone, so scrolling back does not reload
        // it.
        if (adHolder.adContainer.getChildCount() != 0) return;
        switch (AdConfig.adNetwork) {
            case "applovin": {
                // AppLovin starts a new load on every bind of a still-empty slot; the adLoaded
                // flag is not checked here.
                MaxNativeAdLoader loader = new MaxNativeAdLoader(AdConfig.applovinNativeId, context);
                loader.setNativeAdListener(new AppLovinNativeAdListener(adHolder, 0));
                loader.loadAd();
                break;
            }
            case "startapp":
                // adLoaded marks a request already sent, so a rebind before the ad arrives does
                // not start a second request.
                if (!adHolder.adLoaded) {
                    StartAppNativeAd ad = new StartAppNativeAd(context);
                    ad.loadAd(new NativeAdPreferences().setAdsNumber(1).setAutoBitmapDownload(true).setPrimaryImageSize(2),
                            new StartAppNativeAdListener(this, ad, adHolder, 0));
                    adHolder.adLoaded = true;
                }
                break;
            case "admob":
            case "meta":
                // The slot stays empty until the pool is ready, then gets a random pooled ad, so
                // several slots can show the same ad.
                if (Boolean.TRUE.equals(adsLoaded) && !nativeAds.isEmpty()) {
                    // context must be an Activity for this cast to succeed.
                    NativeAdView adView = (NativeAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.layout_native_ad_admob, null);
                    populateNativeAd(nativeAds.get(AppUtils.random.nextInt(nativeAds.size())), adView);
                    adHolder.adContainer.removeAllViews();
                    adHolder.adContainer.addView(adView);
                    adHolder.adContainer.setVisibility(View.VISIBLE);
                }
                break;
            case "wortise":
                if (!adHolder.adLoaded) {
                    new GoogleNativeAd(context, AdConfig.wortiseNativeId, new AdmobCategoryNativeListener(this, adHolder)).load();
                    adHolder.adLoaded = true;
                }
                break;
            default:
                break;
        }
    }

    /** No further page: the footer row stops its spinner (now and when it is bound again). */
    public void hideFooter() {
        // Set before hiding, so a footer bound later is hidden too.
        endReached = true;
        if (footerBar != null) footerBar.setVisibility(View.GONE);
    }

    public static void populateNativeAd(NativeAd ad, NativeAdView adView) {
        // Delegates to CountriesAdapter, so both grids fill native ad views the same way.
        CountriesAdapter.bindNativeAd(ad, adView);
    }
}
