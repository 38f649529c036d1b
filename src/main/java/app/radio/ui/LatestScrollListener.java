package app.radio.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs on every scroll event. fab is shown while findFirstVisibleItemPosition() returns more than 6,
 * e.g. 7, and hidden at 6 or below.
 */
public final class LatestScrollListener extends RecyclerView.OnScrollListener {
    public final LatestFragment fragment;
    public final LinearLayoutManager layoutManager;
    public LatestScrollListener(LatestFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }
    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager.findFirstVisibleItemPosition() > 6) {
            fragment.fab.show();
        } else {
            fragment.fab.hide();
        }
    }
}
