/*
 * Builds the home screen as one vertical list of sections, each a models.HomeSection whose type
 * string picks a row layout. getItemViewType turns that string into a number from 0 to 9, and
 * onCreateViewHolder inflates and wires the matching holder with a horizontal inner list.
 * onBindViewHolder then fills that holder from the section at its position: sliders go into a
 * pager, categories, countries and podcasts go through HomeCardAdapter, radios through
 * HomeRadioAdapter or RadioListAdapter, and recents through RecentAdapter. The trending, latest
 * and recent adapters bound last are kept in fields. setPlaybackSource writes the chosen list and
 * position into shared config.AdConfig state.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.nemosofts.view.enchanted.EnchantedViewPager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.ProgressViewHolder;
import app.online.malawi.radio1.R;
import app.storage.AppStateHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw Adapter type lets one adapter return eight different holder classes, plus
 * ProgressViewHolder. Each bind casts the holder after an instanceof check.
 */
public final class HomeAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Every element must be a models.HomeSection, because every method that reads an element casts
     * it without a check.
     */
    public List items;
    public api.ApiClient adHelper;
    /**
     * Each holds the adapter from the most recent bind of its row type, and a rebind replaces it.
     * The field stays null until that row has been bound.
     */
    public RadioListAdapter latestAdapter;
    public RadioListAdapter trendingAdapter;
    public AppStateHelper database;
    /**
     * Only the exact value TRUE lets the ad load. Null or FALSE skips it.
     */
    public Boolean bannerPending;
    public int selectedIndex;
    public RecentAdapter recentAdapter;

    @Override
    public final int getItemViewType(int position) {
        // The section type is read from the list, so the same position can change type if the list
        // is replaced.
        String code = ((models.HomeSection) this.items.get(position)).type;
        int type = 0;
        // Unknown strings fall through and keep 0. Type 0 has no holder case of its own, so
        // onCreateViewHolder gives it the progress bar row; for example "footer" yields a spinner
        // row.
        switch (code) {
            case "slider":
                type = 1;
                break;
            case "category":
                type = 2;
                break;
            case "countries":
                type = 3;
                break;
            case "podcasts":
                type = 4;
                break;
            case "radio":
                type = 5;
                break;
            case "recent":
                type = 6;
                break;
            case "trending":
                type = 7;
                break;
            case "latest":
                type = 8;
                break;
            case "ads":
                type = 9;
                break;
        }
        return type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            BannerViewHolder h = (BannerViewHolder) holder;
            // A recycled slider holder keeps its first pager adapter. Returning here skips
            // rebuilding it and avoids resetting the page on every scroll back into view.
            if (h.bannerAdapter != null) return;
            h.pager.setFocusable(false);
            h.bannerAdapter = new BannerPagerAdapter(this.context, ((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).sliders);
            h.pager.setAdapter(h.bannerAdapter);
            // With 3 or more banners the pager starts on index 1, so a page peeks in on each side
            // through the padding. With 1 or 2 banners it stays on index 0.
            if (h.bannerAdapter.banners.size() > 2) {
                h.pager.setCurrentItem(1);
            }
        } else if (holder instanceof CategoryRowViewHolder) {
            CategoryRowViewHolder h = (CategoryRowViewHolder) holder;
            h.titleView.setText(((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).title);
            // The second argument 0 makes HomeCardAdapter build category cards. Countries pass 1
            // and podcasts 2, which is a different numbering from the view-all and touch-listener
            // codes.
            HomeCardAdapter adapter = new HomeCardAdapter(((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).categories, 0);
            // A new inner adapter is made on every bind, so a recycled row always shows the
            // current section's list.
            h.recyclerView.setAdapter(adapter);
            // View-all uses 0 to 3 for categories, countries, podcasts and radio.
            h.viewAllLayout.setOnClickListener(new HomeSectionClickListener(this, holder, 0));
        } else if (holder instanceof CountriesRowViewHolder) {
            CountriesRowViewHolder h = (CountriesRowViewHolder) holder;
            h.titleView.setText(((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).title);
            HomeCardAdapter adapter = new HomeCardAdapter(((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).countries, 1);
            h.recyclerView.setAdapter(adapter);
            h.viewAllLayout.setOnClickListener(new HomeSectionClickListener(this, holder, 1));
        } else if (holder instanceof PodcastsRowViewHolder) {
            PodcastsRowViewHolder h = (PodcastsRowViewHolder) holder;
            h.titleView.setText(((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).title);
            HomeCardAdapter adapter = new HomeCardAdapter(((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).podcasts, 2);
            h.recyclerView.setAdapter(adapter);
            h.viewAllLayout.setOnClickListener(new HomeSectionClickListener(this, holder, 2));
        } else if (holder instanceof RadioRowViewHolder) {
            RadioRowViewHolder h = (RadioRowViewHolder) holder;
            h.titleView.setText(((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).title);
            // Radio taps go through HomeRadioItemClickListener, which checks the network before
            // replacing the play queue.
            HomeRadioAdapter adapter = new HomeRadioAdapter(this.context, ((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).radios, new HomeRadioItemClickListener(this, h));
            // Radio rows get their item clicks here through the adapter callback, not through a
            // touch listener added at creation.
            h.recyclerView.setAdapter(adapter);
            h.viewAllLayout.setOnClickListener(new HomeSectionClickListener(this, holder, 3));
        } else if (holder instanceof TrendingRowViewHolder) {
            TrendingRowViewHolder h = (TrendingRowViewHolder) holder;
            h.titleView.setText(((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).title);
            // This row passes TRUE as the flag and the latest row passes FALSE. Apart from the
            // callback, that is the only difference in how the two rows build their
            // RadioListAdapter.
            RadioListAdapter adapter = new RadioListAdapter(this.context, ((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).trendingRadios, Boolean.TRUE, new android.support.v4.media.session.p_2(21, this, holder));
            this.trendingAdapter = adapter;
            h.recyclerView.setAdapter(adapter);
            // The view-all buttons of the trending, latest and recent rows go to
            // HomeTabClickListener, with 2, 0 and 1, rather than to HomeSectionClickListener.
            h.viewAllLayout.setOnClickListener(new HomeTabClickListener(this, 2));
        } else if (holder instanceof LatestRowViewHolder) {
            LatestRowViewHolder h = (LatestRowViewHolder) holder;
            h.titleView.setText(((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).title);
            // ClickCallback gets the adapter and holder, so it can find the row that was tapped.
            RadioListAdapter adapter = new RadioListAdapter(this.context, ((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).radios, Boolean.FALSE, new callbacks.ClickCallback(this, holder));
            this.latestAdapter = adapter;
            h.recyclerView.setAdapter(adapter);
            h.viewAllLayout.setOnClickListener(new HomeTabClickListener(this, 0));
        } else if (holder instanceof RecentRowViewHolder) {
            RecentRowViewHolder h = (RecentRowViewHolder) holder;
            h.titleView.setText(((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).title);
            // RecentAdapter has no constructor arguments. Its context and items are set as fields
            // before it is attached, so the adapter has both before its first layout.
            RecentAdapter adapter = new RecentAdapter();
            adapter.context = this.context;
            adapter.items = ((models.HomeSection) this.items.get(h.getAbsoluteAdapterPosition())).recents;
            this.recentAdapter = adapter;
            h.recyclerView.setAdapter(adapter);
            h.viewAllLayout.setOnClickListener(new HomeTabClickListener(this, 1));
        } else if (holder instanceof AdBannerViewHolder) {
            // The banner ad is loaded only once
            if (Boolean.TRUE.equals(this.bannerPending)) {
                // The flag is cleared before the ad is requested, so rebinding this holder or
                // another ad holder will not request a second banner. Setting bannerPending back
                // to TRUE allows one more load.
                this.bannerPending = Boolean.FALSE;
                LinearLayout adLayout = ((AdBannerViewHolder) holder).adLayout;
                this.adHelper.showBannerAd(adLayout, "banner_home");
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_ui_banner, parent, false);
            BannerViewHolder bannerHolder = new BannerViewHolder(view);
            bannerHolder.pager = view.findViewById(R.id.viewPager_home);
            // Every lookup below reads the pager from the holder field assigned just above.
            bannerHolder.pager.b = true;
            EnchantedViewPager pager = bannerHolder.pager;
            // Padding on both sides, with clipping off, shrinks each page and leaves the
            // neighbouring pages visible in the gap.
            int margin = pager.getResources().getDimensionPixelSize(R.dimen.enchanted_view_pager_margin);
            pager.setPadding(margin, 0, margin, 0);
            pager.setClipToPadding(false);
            pager.c = true;
            // A negative margin overlaps neighbouring pages by 5 pixels instead of spacing them
            // apart.
            pager.setPageMargin(-5);
            return bannerHolder;
        } else if (viewType == 2) {
            // Every row type from 2 to 8 reuses layout_home_ui_categories with the same view ids.
            // Only the holder class and the listeners differ.
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_ui_categories, parent, false);
            CategoryRowViewHolder catHolder = new CategoryRowViewHolder(view);
            catHolder.recyclerView = view.findViewById(R.id.rv_home_cat);
            catHolder.titleView = view.findViewById(R.id.tv_home_title);
            catHolder.viewAllLayout = view.findViewById(R.id.ll_home_view_all);
            RecyclerView recyclerView = catHolder.recyclerView;
            // The inner list scrolls sideways and is not reversed, so the first card sits at the
            // start edge.
            recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // One touch listener per holder; it reads the holder's row when tapped. The last
            // argument tells the shared listener which row it serves: 1 categories, 2 countries,
            // 3 podcasts, 0 recent.
            recyclerView.addOnItemTouchListener(new listeners.RecyclerItemTouchListener(this.context, new HomeItemClickListener(this, catHolder, 1)));
            return catHolder;
        } else if (viewType == 3) {
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_ui_categories, parent, false);
            CountriesRowViewHolder countriesHolder = new CountriesRowViewHolder(view);
            countriesHolder.recyclerView = view.findViewById(R.id.rv_home_cat);
            countriesHolder.titleView = view.findViewById(R.id.tv_home_title);
            countriesHolder.viewAllLayout = view.findViewById(R.id.ll_home_view_all);
            RecyclerView recyclerView = countriesHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Countries use code 2 here but 1 for HomeCardAdapter and for view-all. Keep each
            // numbering separate when adding a row type.
            recyclerView.addOnItemTouchListener(new listeners.RecyclerItemTouchListener(this.context, new HomeItemClickListener(this, countriesHolder, 2)));
            return countriesHolder;
        } else if (viewType == 4) {
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_ui_categories, parent, false);
            PodcastsRowViewHolder podcastHolder = new PodcastsRowViewHolder(view);
            podcastHolder.recyclerView = view.findViewById(R.id.rv_home_cat);
            podcastHolder.titleView = view.findViewById(R.id.tv_home_title);
            podcastHolder.viewAllLayout = view.findViewById(R.id.ll_home_view_all);
            RecyclerView recyclerView = podcastHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addOnItemTouchListener(new listeners.RecyclerItemTouchListener(this.context, new HomeItemClickListener(this, podcastHolder, 3)));
            return podcastHolder;
        } else if (viewType == 5) {
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_ui_categories, parent, false);
            RadioRowViewHolder radioHolder = new RadioRowViewHolder(view);
            radioHolder.recyclerView = view.findViewById(R.id.rv_home_cat);
            radioHolder.titleView = view.findViewById(R.id.tv_home_title);
            radioHolder.viewAllLayout = view.findViewById(R.id.ll_home_view_all);
            RecyclerView recyclerView = radioHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // No touch listener is added for radio, trending or latest rows. Their item taps come
            // from the adapter callbacks passed in onBindViewHolder.
            return radioHolder;
        } else if (viewType == 6) {
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_ui_categories, parent, false);
            RecentRowViewHolder recentHolder = new RecentRowViewHolder(view);
            recentHolder.recyclerView = view.findViewById(R.id.rv_home_cat);
            recentHolder.titleView = view.findViewById(R.id.tv_home_title);
            recentHolder.viewAllLayout = view.findViewById(R.id.ll_home_view_all);
            RecyclerView recyclerView = recentHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Recent rows use code 0 for item taps, and their view-all goes to
            // HomeTabClickListener with 1.
            recyclerView.addOnItemTouchListener(new listeners.RecyclerItemTouchListener(this.context, new HomeItemClickListener(this, recentHolder, 0)));
            return recentHolder;
        } else if (viewType == 7) {
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_ui_categories, parent, false);
            TrendingRowViewHolder trendingHolder = new TrendingRowViewHolder(view);
            trendingHolder.recyclerView = view.findViewById(R.id.rv_home_cat);
            trendingHolder.titleView = view.findViewById(R.id.tv_home_title);
            trendingHolder.viewAllLayout = view.findViewById(R.id.ll_home_view_all);
            RecyclerView recyclerView = trendingHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            return trendingHolder;
        } else if (viewType == 8) {
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_ui_categories, parent, false);
            LatestRowViewHolder latestHolder = new LatestRowViewHolder(view);
            latestHolder.recyclerView = view.findViewById(R.id.rv_home_cat);
            latestHolder.titleView = view.findViewById(R.id.tv_home_title);
            latestHolder.viewAllLayout = view.findViewById(R.id.ll_home_view_all);
            RecyclerView recyclerView = latestHolder.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            return latestHolder;
        } else if (viewType == 9) {
            // The ad row holds only the container that showBannerAd later fills.
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_baner_ad, parent, false);
            AdBannerViewHolder adHolder = new AdBannerViewHolder(view);
            adHolder.adLayout = view.findViewById(R.id.ll_adView);
            return adHolder;
        } else {
            // Reached for view type 0 and any other value outside 1 to 9, so an unknown section
            // type renders as a progress bar.
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.row_progressbar, parent, false);
            return new ProgressViewHolder(view);
        }
    }

    // Replaces the play queue only when the source changes
    public static void setPlaybackSource(int position, String sourceName, ArrayList items) {
        // Marks the current playback as radio on every call, whether or not the queue is replaced.
        config.AdConfig.isRadio = Boolean.TRUE;
        if (!config.AdConfig.playlistTag.equals(sourceName)) {
            config.AdConfig.playList.clear();
            // The list is cleared and then refilled, so the queue holds only the new items.
            config.AdConfig.addToPlaylist(items);
            config.AdConfig.playlistTag = sourceName;
            // Flags the new queue for whatever reads config.AdConfig. The flag is never reset
            // here.
            config.AdConfig.playlistChanged = Boolean.TRUE;
        }
        // The position is stored even when the tag matches. For example, tapping item 4 and then
        // item 2 of the same row keeps the queue and moves playPosition from 4 to 2.
        config.AdConfig.playPosition = position;
    }

    @Override
    public final int getItemCount() {
        // One row per section, so an empty list shows an empty home screen with no placeholder.
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is just the index, so it changes when sections are inserted or removed above a
        // row.
        return position;
    }
}
