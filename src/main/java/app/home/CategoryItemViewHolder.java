/*
 * Holds one card in a horizontal category row. It looks up its title and image views once at
 * construction, so HomeCardAdapter can set name and picture on each bind.
 */
package app.home;

import android.view.View;
import android.widget.TextView;

import androidx.nemosofts.view.ImageHelperView;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

public final class CategoryItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    public final ImageHelperView icon;

    public CategoryItemViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.iv_cat);
        this.title = view.findViewById(R.id.tv_cat);
    }
}
