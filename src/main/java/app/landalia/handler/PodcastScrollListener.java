/*
 * Scroll listener that rechecks on every scroll event and shows the activity's fab once the first
 * visible row is past position 6, hiding it otherwise. For example, first visible 7 shows it,
 * while 6 or 0 hides it.
 */
package app.landalia.handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lantevik.landalia.activity.PodcastsByActivity;

public final class PodcastScrollListener extends RecyclerView.OnScrollListener {

    public final PodcastsByActivity activity;
    public final LinearLayoutManager layoutManager;

    public PodcastScrollListener(PodcastsByActivity activity, LinearLayoutManager layoutManager) {
        this.activity = activity;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (layoutManager.findFirstVisibleItemPosition() > 6) {
            activity.fab.show();
        } else {
            activity.fab.hide();
        }
    }
}
