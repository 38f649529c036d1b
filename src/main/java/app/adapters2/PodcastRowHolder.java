/*
 * Holder for a podcast section row. The title, nested list and view-all fields are public and null
 * until assigned after construction.
 */
package app.adapters2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A podcasts section row of the search results (HomeSectionAdapter assigns the views). */
public final class PodcastRowHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public RecyclerView recyclerView;
    public LinearLayout viewAllLayout;

    public PodcastRowHolder(View itemView) {
        super(itemView);
    }
}
