package app.home;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import listeners.ItemClickCallback;

import models.HomeSection;

import utils.CommonUtils;

/**
 * Handles a tap on an item inside a home section row. id_m 0 starts playback, 1 opens categories,
 * 2 opens countries, and anything else opens podcasts.
 */
public final class HomeItemClickListener implements ItemClickCallback {

    public final int id_m;
    public final HomeAdapter home_screen;
    public final RecyclerView.ViewHolder holder;

    public HomeItemClickListener(HomeAdapter home_screen, RecyclerView.ViewHolder holder, int id) {
        this.id_m = id;
        this.home_screen = home_screen;
        this.holder = holder;
    }

    @Override
    public final void onItemClick(int pos) {
        switch (id_m) {
            case 0: {
                // Playback needs a connection. Offline, only a toast appears and no source is set.
                if (home_screen.adHelper.isNetworkAvailable()) {
                    // The source label is "homeRecent-" plus the section title, and the whole
                    // section radioList is passed along with pos.
                    HomeAdapter.setPlaybackSource(pos, "homeRecent-" + ((HomeSection) home_screen.items.get(holder.getAbsoluteAdapterPosition())).title, ((HomeSection) home_screen.items.get(holder.getAbsoluteAdapterPosition())).recents);
                    home_screen.adHelper.showInterstitialAd(pos, home_screen.context.getString(R.string.radio));
                } else {
                    CommonUtils.showToast(home_screen.context, R.string.err_internet_not_connected, home_screen.context, 0);
                }
                break;
            }
            case 1: {
                // The row is read at click time. If the holder is unbound, this is NO_POSITION
                // (-1).
                home_screen.selectedIndex = holder.getAbsoluteAdapterPosition();
                home_screen.adHelper.showInterstitialAd(pos, home_screen.context.getString(R.string.categories));
                break;
            }
            case 2: {
                home_screen.selectedIndex = holder.getAbsoluteAdapterPosition();
                home_screen.adHelper.showInterstitialAd(pos, home_screen.context.getString(R.string.countries));
                break;
            }
            default: {
                home_screen.selectedIndex = holder.getAbsoluteAdapterPosition();
                home_screen.adHelper.showInterstitialAd(pos, home_screen.context.getString(R.string.podcasts));
                break;
            }
        }
    }
}
