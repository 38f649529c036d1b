/*
 * Holds the slider row. HomeAdapter assigns the pager at creation and creates bannerAdapter on the
 * first bind; later binds leave it alone.
 */
package app.home;

import android.view.View;

import androidx.nemosofts.view.enchanted.EnchantedViewPager;
import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder extends RecyclerView.ViewHolder {
    public EnchantedViewPager pager;
    public BannerPagerAdapter bannerAdapter;

    public BannerViewHolder(View view) {
        super(view);
    }
}
