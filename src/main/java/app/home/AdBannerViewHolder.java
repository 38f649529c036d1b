/*
 * Holds a home-list row for the banner ad; HomeAdapter sets adLayout right after construction.
 */
package app.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class AdBannerViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout adLayout;

    public AdBannerViewHolder(View view) {
        super(view);
    }
}
