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

import com.startapp.sdk.internal.pl_2;

import lantevik.landalia.activity.NotificationActivity;
import lantevik.landalia.activity.PodcastsByActivity;
import lantevik.landalia.activity.RadioByActivity;

/**
 * Endless-scroll trigger shared by fragments (types 0-8) and activities (9, 10, and any other
 * value for RadioByActivity). The target must match its type or the cast throws
 * ClassCastException.
 */
public final class LoadMoreListener extends EndlessScrollListener {
    public final Object target;
    public final int type;
    public LoadMoreListener(Fragment target, GridLayoutManager layoutManager, int type) {
        super(layoutManager);
        this.type = type;
        this.target = target;
    }
    /**
     * Takes Object so activities, which use a linear layout, can be targets too.
     */
    public LoadMoreListener(Object target, LinearLayoutManager layoutManager, int type) {
        super(layoutManager);
        this.type = type;
        this.target = target;
    }
    @Override
    public void onLoadMore() {
        // Each case sets its busy flag before posting to the main looper with zero delay. The load
        // then runs after the current scroll callback, and later callbacks see the flag and post
        // nothing more.
        switch (type) {
            case 0: {
                CategoriesFragment f = (CategoriesFragment) target;
                // Nothing is posted once the fragment is detached from its activity.
                if (f.getActivity() != null) {
                    // While reachedEnd is TRUE only the footer is shown and no request is made.
                    if (Boolean.TRUE.equals(f.reachedEnd)) {
                        f.adapter.hideFooter();
                    } else if (Boolean.FALSE.equals(f.isLoading)) {
                        f.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 6), 0);
                    }
                }
                break;
            }
            case 1: {
                CountriesFragment f2 = (CountriesFragment) target;
                if (f2.getActivity() != null) {
                    if (Boolean.TRUE.equals(f2.reachedEnd)) {
                        f2.adapter.hideFooter();
                    } else if (Boolean.FALSE.equals(f2.isLoading)) {
                        f2.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 7), 0);
                    }
                }
                break;
            }
            case 2: {
                LatestFragment f3 = (LatestFragment) target;
                if (f3.getActivity() != null) {
                    // Both flags must equal FALSE. A null Boolean blocks loading too, because
                    // Boolean.FALSE.equals(null) is false.
                    if (Boolean.FALSE.equals(f3.reachedEnd) && Boolean.FALSE.equals(f3.isLoading)) {
                        f3.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 8), 0);
                    }
                }
                break;
            }
            case 3: {
                PodcastsFragment f4 = (PodcastsFragment) target;
                if (f4.getActivity() != null) {
                    if (Boolean.TRUE.equals(f4.reachedEnd)) {
                        f4.adapter.hideFooter();
                    } else if (Boolean.FALSE.equals(f4.isLoading)) {
                        f4.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 9), 0);
                    }
                }
                break;
            }
            case 4: {
                RecentlyFragment f5 = (RecentlyFragment) target;
                if (f5.getActivity() != null) {
                    if (Boolean.FALSE.equals(f5.reachedEnd) && Boolean.FALSE.equals(f5.isLoading)) {
                        f5.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new SwitchRunnable(this, 10), 0);
                    }
                }
                break;
            }
            case 5: {
                app.search.CategoriesFragment f6 = (app.search.CategoriesFragment) target;
                if (f6.getActivity() != null) {
                    // Same gating as case 0 in nested form: FALSE posts a load, any other value,
                    // null included, takes the else branch.
                    if (Boolean.FALSE.equals(f6.hasMore)) {
                        if (Boolean.FALSE.equals(f6.loadingMore)) {
                            f6.loadingMore = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new pl_2(this, 16), 0);
                        }
                    } else {
                        f6.adapter.hideFooter();
                    }
                }
                break;
            }
            case 6: {
                app.search.CountriesFragment f7 = (app.search.CountriesFragment) target;
                if (f7.getActivity() != null) {
                    if (Boolean.FALSE.equals(f7.hasMore)) {
                        if (Boolean.FALSE.equals(f7.loadingMore)) {
                            f7.loadingMore = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new pl_2(this, 17), 0);
                        }
                    } else {
                        f7.adapter.hideFooter();
                    }
                }
                break;
            }
            case 7: {
                app.search.PodcastsFragment f8 = (app.search.PodcastsFragment) target;
                if (f8.getActivity() != null) {
                    if (Boolean.FALSE.equals(f8.hasMore)) {
                        if (Boolean.FALSE.equals(f8.loadingMore)) {
                            f8.loadingMore = true;
                            new Handler(Looper.getMainLooper()).postDelayed(new pl_2(this, 18), 0);
                        }
                    } else {
                        f8.adapter.hideFooter();
                    }
                }
                break;
            }
            case 8: {
                app.search.SearchRadioFragment f9 = (app.search.SearchRadioFragment) target;
                if (f9.getActivity() != null) {
                    if (Boolean.FALSE.equals(f9.reachedEnd) && Boolean.FALSE.equals(f9.isLoading)) {
                        f9.isLoading = true;
                        new Handler(Looper.getMainLooper()).postDelayed(new pl_2(this, 19), 0);
                    }
                }
                break;
            }
            case 9: {
                NotificationActivity a10 = (NotificationActivity) target;
                // No detach check here. A load is posted only when isLoading equals FALSE,
                // otherwise the adapter's progress bar is hidden.
                if (Boolean.FALSE.equals(a10.isLoading)) {
                    new Handler(Looper.getMainLooper()).postDelayed(new CategoryRowHolder(this, 11), 0);
                } else {
                    a10.adapter.progressBar.setVisibility(View.GONE);
                }
                break;
            }
            case 10: {
                PodcastsByActivity a11 = (PodcastsByActivity) target;
                // Skipped once the activity is finishing. isLoaded is the guard set before
                // posting.
                if (!a11.isFinishing() && (!a11.isLoading && !a11.isLoaded)) {
                    a11.isLoaded = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new CategoryRowHolder(this, 12), 0);
                }
                break;
            }
            default: {
                RadioByActivity a12 = (RadioByActivity) target;
                // isSearching is the guard set before posting, and isLoadingMore also blocks a new
                // load.
                if (!a12.isLoadingMore && !a12.isSearching) {
                    a12.isSearching = true;
                    new Handler(Looper.getMainLooper()).postDelayed(new CategoryRowHolder(this, 13), 0);
                }
                break;
            }
        }
    }
}
