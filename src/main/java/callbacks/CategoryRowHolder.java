/*
 * Runnable that starts the next page load on the screen held in listener.target. It chooses the
 * screen type from kind and casts target to that type.
 */
package callbacks;

import app.radio.ui.LoadMoreListener;
import lantevik.landalia.activity.NotificationActivity;
import lantevik.landalia.activity.PodcastsByActivity;
import lantevik.landalia.activity.RadioByActivity;

/**
 * Loads the next page of an activity list, posted by LoadMoreListener: kind 11 the notification
 * inbox, 12 the podcast episodes, any other kind the radio list. The "next page" flag is set before
 * the request so the reply appends to the existing adapter.
 */
public final class CategoryRowHolder implements Runnable {
    public final LoadMoreListener listener;
    public final int kind;

    public CategoryRowHolder(LoadMoreListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        // kind must match the real type of listener.target. A mismatch, such as kind 11 with a
        // RadioByActivity target, throws ClassCastException when the runnable runs.
        switch (kind) {
            case 11: {
                NotificationActivity a = (NotificationActivity) listener.target;
                // Busy until the reply arrives (loader.LoadListener 13 clears it).
                a.isLoading = true;
                a.loadNotifications();
                break;
            }
            case 12: {
                PodcastsByActivity a = (PodcastsByActivity) listener.target;
                // As in the notification case, the flag is raised before the load starts, so the
                // screen counts as busy for the whole request.
                a.isRefreshing = true;
                a.loadPodcasts();
                break;
            }
            // Every kind other than 11 and 12, including unexpected values, ends up here and
            // expects a RadioByActivity.
            default: {
                RadioByActivity a = (RadioByActivity) listener.target;
                a.isRefreshing = true;
                a.loadRadios();
                break;
            }
        }
    }
}
