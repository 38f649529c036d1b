/*
 * Bridges a tap inside a search section row to HomeSectionAdapter: it records which section row
 * was tapped, then hands the inner position to the interstitial call, labelled by kind.
 */
package app.adapters2;

import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;
import listeners.ItemClickCallback;

/**
 * A tap in a search result section row: the section (sectionPosition) is remembered, then the
 * interstitial gate passes the item to the adapter's click callback (CallbackDispatcher 24), which
 * opens the category (0), country (1) or podcast (2) screen.
 */
public final class SectionItemClickListener implements ItemClickCallback {
    public final HomeSectionAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public SectionItemClickListener(HomeSectionAdapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position) {
        // Read at tap time, so the section is still right if rows moved after binding.
        adapter.sectionPosition = holder.getAbsoluteAdapterPosition();
        // Any kind other than 0 or 1 gets the podcasts label.
        int tag = kind == 0 ? R.string.categories : kind == 1 ? R.string.countries : R.string.podcasts;
        adapter.apiClient.showInterstitialAd(position, adapter.context.getString(tag));
    }
}
