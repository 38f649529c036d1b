/*
 * Binds station rows with their rating, rank, playing state and favourite button, and fills an ad
 * slot under every AdConfig.adCount-th row. onBindViewHolder fills the row from items, then passes
 * the slot to bindAdSlot. bindAdSlot either shows a pooled AdMob or StartApp ad or starts a
 * per-slot AppLovin or Wortise load. addNativeAd and addAds grow the pools and rebind every row.
 * Favourite taps go through toggleFavourite, which checks the network and login before posting,
 * and a logged-out user gets the login dialog that is built on first use.
 */
package app.adapters2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import api.ApiClient;
import app.online.malawi.radio1.R;
import app.profile.ApiRequest;
import app.storage.AppStateHelper;
import app.ui.ClickHandler;
import config.AdConfig;
import lantevik.landalia.activity.PlayerService;
import model.RadioItem;
import utils.CommonUtils;

/**
 * The station list of the radio screens (latest, recently played, trending, home collections,
 * radios by category/country/banner/favourites, radio search). items is the screen's own list, so
 * pages the screen appends show after notifyDataSetChanged. Every AdConfig.adCount-th row also
 * shows a native ad in its ad slot. A row tap goes through ItemClickListener mode 1 to
 * selectionListener (onFreeItemClick = free play, onPremiumItemClick = premium row of a
 * non-subscriber).
 */
public final class RadioListAdapter extends RecyclerView.Adapter<RadioViewHolder> {
    public final Context context;
    public List<RadioItem> items;
    /** The shown rows and the full list: both are items until itemFilter narrows the shown rows. */
    public List<RadioItem> displayedItems;
    /** In-list search of RadioByActivity (filter.SearchFilter kind 2); it replaces items/displayedItems. */
    public android.widget.Filter itemFilter;
    /**
     * Keeps the constructor's list even after items is replaced.
     */
    public final List<RadioItem> allItems;
    /**
     * When true, each row shows its 1-based position as a rank.
     */
    public final boolean showRank;
    public final OnItemActionListener selectionListener;
    /**
     * Created once, with 26 passed as given. It decides login state for the heart button and for
     * toggleFavourite.
     */
    public final AppStateHelper appState;
    public final ApiClient api;
    /** AppLovin / Wortise: each ad slot loads its own ad once this is set. */
    public boolean nativeAdsEnabled;
    /**
     * AdMob pool filled by addNativeAd. Slots cycle through it by their ad index.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    /**
     * StartApp pool filled by addAds and indexed the same way.
     */
    public final ArrayList<NativeAdDetails> startAppAds = new ArrayList<>();
    /**
     * Created on the first getDialog call and reused after that.
     */
    private Dialog loginDialog;

    public RadioListAdapter(Context context, boolean showRank, ArrayList<RadioItem> items, OnItemActionListener listener) {
        this.context = context;
        this.showRank = showRank;
        this.items = items;
        this.displayedItems = items;
        this.allItems = items;
        this.selectionListener = listener;
        this.appState = new AppStateHelper(context, 26);
        this.api = new ApiClient(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_radio_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RadioViewHolder holder, int position) {
        RadioItem item = items.get(position);
        holder.nameView.setText(item.title);
        holder.categoryView.setText(item.catName);
        // averageRating is shown as text as it is. It is parsed separately for the bar.
        holder.avgRateView.setText(item.averageRating);
        holder.viewsView.setText(item.views);
        // parseFloat throws on null or non-numeric text such as "n/a", and the catch then shows 0
        // stars.
        try {
            holder.ratingBar.setRating(Float.parseFloat(item.averageRating));
        } catch (Exception e) {
            holder.ratingBar.setRating(0);
        }
        // Compared with Boolean.TRUE, so a null isPremium hides the badge.
        holder.premiumView.setVisibility(Boolean.TRUE.equals(item.isPremium) ? View.VISIBLE : View.GONE);
        holder.numberView.setVisibility(showRank ? View.VISIBLE : View.GONE);
        // The rank is position + 1, so the first row shows 1.
        holder.numberView.setText(String.valueOf(position + 1));
        Picasso.get().load(item.imageUrl).resize(300, 300).placeholder(R.drawable.material_design_default)
                .error(R.drawable.material_design_default).into(holder.radioIcon);
        // A recycled holder may still be animating for its previous station, so both branches set
        // the visibility and start or stop the bars.
        if (isPlaying(item)) {
            holder.equalizer.setVisibility(View.VISIBLE);
            holder.equalizer.animateBars();
        } else {
            holder.equalizer.setVisibility(View.GONE);
            holder.equalizer.stopBars();
        }
        holder.favButton.setLiked(item.isFavourite);
        // Not logged in, the heart opens the login prompt (ClickDispatcher 25) instead.
        if (appState.isLoggedIn()) {
            // The position is read when the heart is tapped, not at bind time. A NO_POSITION value
            // of -1 is rejected by the range check in toggleFavourite.
            holder.favButton.setOnClickListener(v -> toggleFavourite(holder.getAbsoluteAdapterPosition()));
        } else {
            holder.favButton.setOnClickListener(new app.radio.ui.ClickDispatcher(this, 25));
        }
        holder.optionButton.setOnClickListener(new ClickHandler(22, this, holder));
        // Unlike the heart, this listener captures the position at bind time.
        holder.radioLayout.setOnClickListener(new ItemClickListener(this, holder, position, 1));
        // Runs for every row, so rows without an ad also reset their slot.
        bindAdSlot(holder, position);
    }

    private static boolean isPlaying(RadioItem item) {
        // Each condition returns false before the playList lookup, so an out-of-range playPosition
        // never reaches get.
        if (!Boolean.TRUE.equals(PlayerService.isPlayerPlaying()) || !Boolean.TRUE.equals(AdConfig.isPlayed)
                || AdConfig.playPosition >= AdConfig.playList.size()) {
            return false;
        }
        RadioItem playing = AdConfig.playList.get(AdConfig.playPosition);
        // Both id and title must match the playing item.
        return playing.id.equals(item.id) && playing.title.equals(item.title);
    }

    /** Fills the slot under every AdConfig.adCount-th row; other rows keep it empty and hidden. */
    private void bindAdSlot(RadioViewHolder holder, int position) {
        RelativeLayout slot = holder.nativeAdLayout;
        // An adCount of 0 or less becomes 1, so every row gets a slot and the modulo never divides
        // by zero.
        int every = Math.max(1, AdConfig.adCount);
        if ((position + 1) % every != 0) {
            slot.removeAllViews();
            slot.setVisibility(View.GONE);
            return;
        }
        // For example, with adCount 4, positions 3, 7 and 11 pass, and position 7 gives 8 / 4 - 1
        // = 1.
        int adIndex = (position + 1) / every - 1;
        switch (AdConfig.adNetwork) {
            case "admob":
            case "meta":
                // When context is not an Activity, the slot is skipped instead of cast. It is not
                // cleared, so it keeps any view it already held.
                if (!nativeAds.isEmpty() && context instanceof Activity) {
                    NativeAdView adView = (NativeAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.layout_native_ad_admob, null);
                    // The modulo reuses ads: with 3 ads, adIndex 4 picks ad 1.
                    populateNativeAd(nativeAds.get(adIndex % nativeAds.size()), adView);
                    show(slot, adView);
                }
                break;
            case "startapp":
                if (!startAppAds.isEmpty()) {
                    show(slot, startAppAdView(context, startAppAds.get(adIndex % startAppAds.size())));
                }
                break;
            case "applovin":
                // Per-slot loads start only for an empty slot. A slot that already holds an ad
                // keeps it when rebound.
                if (nativeAdsEnabled && slot.getChildCount() == 0) {
                    MaxNativeAdLoader loader = new MaxNativeAdLoader(AdConfig.applovinNativeId, context);
                    loader.setNativeAdListener(new AppLovinNativeAdListener(holder, 4));
                    loader.loadAd();
                }
                break;
            case "wortise":
                if (nativeAdsEnabled && slot.getChildCount() == 0) {
                    new GoogleNativeAd(context, AdConfig.wortiseNativeId, new AdmobRadioNativeListener(this, holder)).load();
                }
                break;
            default:
                // A network not listed here hides the slot but leaves any child views in it.
                slot.setVisibility(View.GONE);
                break;
        }
    }

    /** A StartApp native ad in layout_native_ad_startapp. */
    static View startAppAdView(Context context, NativeAdDetails ad) {
        // Inflated with no parent. show later attaches it to the slot.
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_native_ad_startapp, null);
        // The image loads asynchronously into the icon after this method returns.
        Picasso.get().load(ad.getImageUrl()).into((ImageView) adView.findViewById(R.id.icon));
        ((TextView) adView.findViewById(R.id.title)).setText(ad.getTitle());
        ((TextView) adView.findViewById(R.id.description)).setText(ad.getDescription());
        ((TextView) adView.findViewById(R.id.button)).setText(ad.isApp() ? "Install" : "Open");
        return adView;
    }

    /**
     * Removes any previous child, so a slot holds at most one ad view.
     */
    static void show(RelativeLayout slot, View adView) {
        slot.removeAllViews();
        slot.addView(adView);
        slot.setVisibility(View.VISIBLE);
    }

    public static void populateNativeAd(NativeAd ad, NativeAdView adView) {
        CountriesAdapter.bindNativeAd(ad, adView);
    }

    /** AdMob ads from the screen's AdLoader, one at a time. */
    public void addNativeAd(NativeAd ad) {
        nativeAds.add(ad);
        // Each arrival rebinds every row. Empty slots pick up an ad, and filled slots can switch
        // ads: with 1 ad, slot 1 shows ad 0, and after a second ad arrives it shows ad 1.
        notifyDataSetChanged();
    }

    /** StartApp ads of one NativeAdDispatcher batch. */
    public void addAds(List<NativeAdDetails> ads) {
        startAppAds.addAll(ads);
        // Rebinds every row, the same way addNativeAd does.
        notifyDataSetChanged();
    }

    /** Adds or removes the row's station from the user's favourites (favourite_post). */
    public void toggleFavourite(int position) {
        // Rejects NO_POSITION and positions left stale after the list shrank since the tap.
        if (position < 0 || position >= items.size()) {
            return;
        }
        // The network check comes first, so an offline user sees the toast whether or not they are
        // logged in.
        if (!api.isNetworkAvailable()) {
            CommonUtils.showToast(context, R.string.err_internet_not_connected, context, 0);
        } else if (!appState.isLoggedIn()) {
            getDialog().show();
        } else {
            // Posts the station id and the user id, with empty strings in the other slots. The
            // callback receives this adapter and the position.
            new ApiRequest(new RadioListCallback(this, position), api.getApiRequest("favourite_post", 0,
                    items.get(position).id, "", "", "", appState.getUid(), "", "", "", "", "", "", "", null), 1).execute(null);
        }
    }

    /** Read by ClickDispatcher 25 as applicationHelper. */
    public AppStateHelper getApplicationHelper() {
        return appState;
    }

    /** The login prompt shown when a logged-out user taps a favourite (ClickDispatcher 25). */
    public Dialog getDialog() {
        // Built once and cached, so later calls return the same dialog.
        if (loginDialog == null) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_app);
            ((ImageView) dialog.findViewById(R.id.iv_dialog_icon)).setImageResource(R.drawable.ic_login);
            ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(R.string.login);
            ((TextView) dialog.findViewById(R.id.tv_dialog_msg)).setText(R.string.err_login_required);
            // The close icon and the No button both just dismiss the dialog.
            dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> dialog.dismiss());
            dialog.findViewById(R.id.tv_dialog_no).setOnClickListener(v -> dialog.dismiss());
            TextView yes = dialog.findViewById(R.id.tv_dialog_yes);
            yes.setText(R.string.login);
            // Dismisses the dialog first, then hands over to api.openLogin.
            yes.setOnClickListener(v -> {
                dialog.dismiss();
                api.openLogin();
            });
            loginDialog = dialog;
        }
        return loginDialog;
    }
}
