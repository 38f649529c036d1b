package app.landalia.handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.landalia.activity.RadioByActivity;

/**
 * Handles custom scroll events for the RadioBy screen, responding to user scrolling.
 * Shows the fab once the list is scrolled past the sixth item and hides it otherwise.
 */
public final class RadioByScrollListener extends RecyclerView.OnScrollListener {

    public final RadioByActivity activity;
    public final LinearLayoutManager layoutManager;

    public RadioByScrollListener(RadioByActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Reads the first visible adapter position from the layout manager.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        // This compares an index: positions 7 and up take the first branch, 0 to 6 the second. It
        // runs on every scroll event, so either call repeats often.
        if (firstVisibleItem> 6) {
            activity.fab.show();
        } else {
            activity.fab.hide();
        }
    }
}
