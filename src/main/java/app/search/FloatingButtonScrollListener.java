/*
 * Shows the fragment's floating button once the list has scrolled past its first rows and hides it
 * near the top, judging only from the first visible row at each scroll callback.
 */
package app.search;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView scroll listener that toggles the fragment's floating button
 * depending on whether the list is scrolled past the sixth item.
 */
public final class FloatingButtonScrollListener extends RecyclerView.OnScrollListener {
    public final SearchRadioFragment fragment;
    public final LinearLayoutManager layoutManager;

    public FloatingButtonScrollListener(SearchRadioFragment fragment, LinearLayoutManager layoutManager) {
        super();
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // For an empty list, findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1),
        // which takes the hide branch.
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        // Runs on every scroll callback, including scrolling back up. Positions 0 to 6 call hide(),
        // and 7 and above call show().
        if (firstVisibleItemPosition > 6) {
            fragment.floatingButton.show();
        } else {
            fragment.floatingButton.hide();
        }
    }
}
