package app.radio.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Shows the FAB once past the first rows and hides it otherwise. */
public final class RecentScrollListener extends RecyclerView.OnScrollListener {

    public final RecentlyFragment fragment;
    public final LinearLayoutManager layoutManager;

    public RecentScrollListener(RecentlyFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    /**
     * Runs on every scroll step and calls show or hide each time. The FAB stays visible only while
     * the layout manager's findFirstVisibleItemPosition() is above 6.
     */
    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager.findFirstVisibleItemPosition() > 6) {
            fragment.fab.show();
        } else {
            fragment.fab.hide();
        }
    }
}
