/*
 * Feeds one horizontal home row with image-and-title cards of a single kind, chosen by the
 * viewType given at construction. Code 0 makes category cards, 1 country cards and any other value
 * podcast cards. onCreateViewHolder and onBindViewHolder both branch on that field, never on
 * RecyclerView's own view type, so the element class in the list must match the code. The list is
 * held by reference, not copied.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public final class HomeCardAdapter extends RecyclerView.Adapter {
    public final int viewType;
    public final List items;

    public HomeCardAdapter(ArrayList list, int viewType) {
        super();
        this.viewType = viewType;
        this.items = list;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (this.viewType == 0) {
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_cat, parent, false);
            return new CategoryItemViewHolder(view);
        } else if (this.viewType == 1) {
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_cou, parent, false);
            return new CountryItemViewHolder(view);
        } else {
            View view = com.google.android.gms.internal.ads.a_2.d(parent, R.layout.layout_home_pod, parent, false);
            return new PodcastItemViewHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Each branch casts both the holder and the list element. Passing, for example,
        // models.CountryItem elements with code 0 would throw a ClassCastException on the first
        // bind.
        if (this.viewType == 0) {
            CategoryItemViewHolder h = (CategoryItemViewHolder) viewHolder;
            h.title.setText(((items.CategoryItem) this.items.get(position)).name);
            // Images are scaled to 300 by 300 pixels. The same default drawable shows while
            // loading and when the load fails, so a bad or empty image URL still leaves a filled
            // card.
            com.squareup.picasso.RequestCreator request = Picasso.get().load(((items.CategoryItem) this.items.get(position)).image).resize(300, 300);
            request.placeholder(R.drawable.material_design_default);
            request.error(R.drawable.material_design_default);
            request.into(h.icon);
        } else if (this.viewType == 1) {
            CountryItemViewHolder h = (CountryItemViewHolder) viewHolder;
            h.title.setText(((models.CountryItem) this.items.get(position)).name);
            com.squareup.picasso.RequestCreator request = Picasso.get().load(((models.CountryItem) this.items.get(position)).image).resize(300, 300);
            request.placeholder(R.drawable.material_design_default);
            request.error(R.drawable.material_design_default);
            request.into(h.icon);
        } else {
            PodcastItemViewHolder h = (PodcastItemViewHolder) viewHolder;
            h.title.setText(((models.DataEvent) this.items.get(position)).name);
            com.squareup.picasso.RequestCreator request = Picasso.get().load(((models.DataEvent) this.items.get(position)).image).resize(300, 300);
            request.placeholder(R.drawable.material_design_default);
            request.error(R.drawable.material_design_default);
            request.into(h.icon);
        }
    }

    @Override
    public final int getItemCount() {
        // All three branches return the list size, so the count is the same for every code.
        if (this.viewType == 0) {
            return this.items.size();
        } else {
            if (this.viewType == 1) {
                return this.items.size();
            }
            return this.items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        // Every branch returns the position itself, so an id follows the index and not the item.
        if (this.viewType == 0) {
            return position;
        } else {
            if (this.viewType == 1) {
                return position;
            }
            return position;
        }
    }
}
