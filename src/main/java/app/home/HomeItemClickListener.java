package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import listeners.ItemClickCallback;

import models.HomeSection;

import utils.CommonUtils;

/**
 * Handles a tap on an item inside a home section row. rowType 0 starts playback, 1 opens categories,
 * 2 opens countries, and anything else opens podcasts.
 */
public final class HomeItemClickListener implements ItemClickCallback {

    public final int rowType;
    public final HomeAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public HomeItemClickListener(HomeAdapter adapter, RecyclerView.ViewHolder holder, int rowType) {
        this.rowType = rowType;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(int pos) {
        switch (rowType) {
            case 0: {
                // Playback needs a connection. Offline, only a toast appears and no source is set.
                if (adapter.adHelper.isNetworkAvailable()) {
                    // The source label is "homeRecent-" plus the section title, and the whole
                    // section recents list is passed along with pos.
                    HomeAdapter.setPlaybackSource(pos, "homeRecent-" + ((HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).title, ((HomeSection) adapter.items.get(holder.getAbsoluteAdapterPosition())).recents);
                    adapter.adHelper.showInterstitialAd(pos, adapter.context.getString(R.string.radio));
                } else {
                    CommonUtils.showToast(adapter.context, R.string.err_internet_not_connected, adapter.context, 0);
                }
                break;
            }
            case 1: {
                // The row is read at click time. If the holder is unbound, this is NO_POSITION
                // (-1).
                adapter.selectedIndex = holder.getAbsoluteAdapterPosition();
                adapter.adHelper.showInterstitialAd(pos, adapter.context.getString(R.string.categories));
                break;
            }
            case 2: {
                adapter.selectedIndex = holder.getAbsoluteAdapterPosition();
                adapter.adHelper.showInterstitialAd(pos, adapter.context.getString(R.string.countries));
                break;
            }
            default: {
                adapter.selectedIndex = holder.getAbsoluteAdapterPosition();
                adapter.adHelper.showInterstitialAd(pos, adapter.context.getString(R.string.podcasts));
                break;
            }
        }
    }
}
