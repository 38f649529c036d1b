/*
 * Scroll listener base that fires a load request whenever a downward scroll leaves the last
 * visible item within a threshold of the end of the adapter's items.
 */
package scroll;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onLoadMore while the list is scrolled down near its end. The subclass keeps its own busy
 * and end-of-list flags, so this base asks again on every such scroll event.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    /** Rows (times the span count on a grid) left below the last visible one that trigger a load. */
    public int visibleThreshold = 5;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager instanceof GridLayoutManager) {
            // Scaled once at construction: a 3-column grid triggers when 15 items remain.
            visibleThreshold *= ((GridLayoutManager) layoutManager).getSpanCount();
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and horizontal-only scrolls (dy of zero or less) never load.
        if (dy <= 0) return;
        int total = layoutManager.getItemCount();
        // An empty list never loads; with 40 items and a threshold of 5, last visible position 35
        // triggers because 35 + 5 >= 40.
        if (total > 0 && layoutManager.findLastVisibleItemPosition() + visibleThreshold >= total) {
            onLoadMore();
        }
    }

    public abstract void onLoadMore();
}
