/*
 * Holds one podcast card. It looks up the same title and image ids as the category and country
 * cards, once at construction, for HomeCardAdapter to fill.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

public final class PodcastItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageHelperView icon;

    public PodcastItemViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.iv_cat);
        this.title = view.findViewById(R.id.tv_cat);
    }
}
