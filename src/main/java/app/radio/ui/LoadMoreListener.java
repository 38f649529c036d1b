/*
 * Runs the next-page load for many list screens and activities, chosen by an integer type.
 * EndlessScrollListener calls onLoadMore, which casts the target to the class for that type,
 * checks its loading and end flags, and sets a flag before scheduling the real work. That work is
 * posted on the main looper as a SwitchRunnable, DeferredScreenTask or CategoryRowHolder built
 * with this listener and a code, so the flag set here is already in place when the loader starts.
 * Guards in the target have to be reset by other code before the next page can be requested.
 */
package app.radio.ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import callbacks.CategoryRowHolder;
import app.dispatch.SwitchRunnable;
import scroll.EndlessScrollListener;

import com.startapp.sdk.internal.DeferredScreenTask;

import lantevik.landalia.activity.NotificationActivity;
import lantevik.landalia.activity.PodcastsByActivity;
import lantevik.landalia.activity.RadioByActivity;

public final class LoadMoreListener extends EndlessScrollListener {
    /**
     * An Object so that activities as well as fragments can be targets; its class must match type,
     * or the cast in onLoadMore throws.
     */
    public final Object target;
    public final int type;
    public LoadMoreListener(Fragment target, GridLayoutManager layoutManager, int type) {
        super(layoutManager);
        this.type = type;
        this.target = target;
    }
    /**
     * Used with linear lists such as activity screens; otherwise it behaves like the grid
     * constructor.
     */
    public LoadMoreListener(Object target, LinearLayoutManager layoutManager, int type) {
        super(layoutManager);
        this.type = type;
        this.target = target;
    }
    @Override
    public void onLoadMore() {
        // Types 0 to 8 are fragments, 9 is NotificationActivity, 10 is PodcastsByActivity, and any
        // other value is RadioByActivity.
        switch (type) {
            case 0: {
                CategoriesFragment fragment = (CategoriesFragment) target;
                // A fragment that is detached has no activity, so nothing is loaded.
                if (fragment.getActivity() != null) {
                    // While reachedEnd is TRUE only the footer is shown and no request is made.
                    if (Boolean.TRUE.equals(fragment.reachedEnd)) {
                        fragment.adapter.hideFooter();
                    } else if (Boolean.FALSE.equals(fragment.isLoading)) {
                        // Set before posting, so scroll events that arrive before the task runs do
                        // not queue a second request.
                        fragment.isLoading = true;
                        // A zero delay still defers the work to a later turn of the main looper,
                        // after this scroll callback returns.
                        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 6), 0);
                    }
                }
                break;
            }
            case 1: {
                CountriesFragment fragment = (CountriesFragment) target;
                if (fragment.getActivity() != null) {
                    if (Boolean.TRUE.equals(fragment.reachedEnd)) {
                        fragment.adapter.hideFooter();
                    } else if (Boolean.FALSE.equals(fragment.isLoading)) {
                        fragment.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 7), 0);
                    }
                }
                break;
            }
            case 2: {
                LatestFragment fragment = (LatestFragment) target;
                if (fragment.getActivity() != null) {
                    // This screen has no footer to hide, so reaching the end simply stops
                    // requests.
                    if (Boolean.FALSE.equals(fragment.reachedEnd) && Boolean.FALSE.equals(fragment.isLoading)) {
                        fragment.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 8), 0);
                    }
                }
                break;
            }
            case 3: {
                PodcastsFragment fragment = (PodcastsFragment) target;
                if (fragment.getActivity() != null) {
                    if (Boolean.TRUE.equals(fragment.reachedEnd)) {
                        fragment.adapter.hideFooter();
                    } else if (Boolean.FALSE.equals(fragment.isLoading)) {
                        fragment.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 9), 0);
                    }
                }
                break;
            }
            case 4: {
                RecentlyFragment fragment = (RecentlyFragment) target;
                if (fragment.getActivity() != null) {
                    if (Boolean.FALSE.equals(fragment.reachedEnd) && Boolean.FALSE.equals(fragment.isLoading)) {
                        fragment.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 10), 0);
                    }
                }
                break;
            }
            case 5: {
                app.search.CategoriesFragment fragment = (app.search.CategoriesFragment) target;
                if (fragment.getActivity() != null) {
                    // Here a request is made only while hasMore is FALSE and loadingMore is not
                    // set; any other hasMore value hides the footer.
                    if (Boolean.FALSE.equals(fragment.hasMore)) {
                        if (Boolean.FALSE.equals(fragment.loadingMore)) {
                            fragment.loadingMore = true;
                            // Same deferral as above, but with a DeferredScreenTask.
                            new Handler(Looper.getMainLooper()).postDelayed(new DeferredScreenTask(this, 16), 0);
                        }
                    } else {
                        fragment.adapter.hideFooter();
                    }
                }
                break;
            }
            case 6: {
                app.search.CountriesFragment fragment = (app.search.CountriesFragment) target;
                if (fragment.getActivity() != null) {
                    if (Boolean.FALSE.equals(fragment.hasMore)) {
                        if (Boolean.FALSE.equals(fragment.loadingMore)) {
                            fragment.loadingMore = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new DeferredScreenTask(this, 17), 0);
                        }
                    } else {
                        fragment.adapter.hideFooter();
                    }
                }
                break;
            }
            case 7: {
                app.search.PodcastsFragment fragment = (app.search.PodcastsFragment) target;
                if (fragment.getActivity() != null) {
                    if (Boolean.FALSE.equals(fragment.hasMore)) {
                        if (Boolean.FALSE.equals(fragment.loadingMore)) {
                            fragment.loadingMore = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new DeferredScreenTask(this, 18), 0);
                        }
                    } else {
                        fragment.adapter.hideFooter();
                    }
                }
                break;
            }
            case 8: {
                app.search.SearchRadioFragment fragment = (app.search.SearchRadioFragment) target;
                if (fragment.getActivity() != null) {
                    // Like the latest list, only the two flags gate the request and no footer is
                    // touched.
                    if (Boolean.FALSE.equals(fragment.reachedEnd) && Boolean.FALSE.equals(fragment.isLoading)) {
                        fragment.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new DeferredScreenTask(this, 19), 0);
                    }
                }
                break;
            }
            case 9: {
                NotificationActivity activity = (NotificationActivity) target;
                // No flag is set before posting here. When isLoading is not FALSE, the adapter's
                // progress bar is hidden.
                if (Boolean.FALSE.equals(activity.isLoading)) {
                    new Handler(Looper.getMainLooper()).postDelayed(new CategoryRowHolder(this, 11), 0);
                } else {
                    activity.adapter.progressBar.setVisibility(View.GONE);
                }
                break;
            }
            case 10: {
                PodcastsByActivity activity = (PodcastsByActivity) target;
                // isLoaded is set before posting, so loading stays blocked until other code clears
                // it; an activity that is finishing gets no request.
                if (!activity.isFinishing() && (!activity.isLoading && !activity.isLoaded)) {
                    activity.isLoaded = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new CategoryRowHolder(this, 12), 0);
                }
                break;
            }
            default: {
                RadioByActivity activity = (RadioByActivity) target;
                // isSearching acts as the in-flight guard; it is set true before the task is
                // posted, and isLoadingMore also blocks the request.
                if (!activity.isLoadingMore && !activity.isSearching) {
                    activity.isSearching = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new CategoryRowHolder(this, 13), 0);
                }
                break;
            }
        }
    }
}
