package app.radio.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * On every scroll event, one of two fab calls is picked by the first visible position. Positions
 * up to and including 6 take the second call.
 */
public final class TrendingScrollListener extends RecyclerView.OnScrollListener {

    public final TrendingFragment fragment;
    public final LinearLayoutManager layoutManager;

    public TrendingScrollListener(TrendingFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        if (firstVisibleItem > 6) {
            fragment.fab.show();
        } else {
            fragment.fab.hide();
        }
    }
}
