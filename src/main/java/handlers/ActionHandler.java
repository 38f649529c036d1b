/*
 * Drives one paged grid fragment through a request. onStart sets the loading state, and onEnd
 * routes the reply to a server error, an unauthorized dialog, the end of the list or a new page.
 * The three cases run the same steps on their own fragment type and read and write its fields
 * directly: items, page, reachedEnd, pendingRefresh, isLoading, adapter, adLoader and
 * errorMessage. The handler keeps no state of its own beyond the fragment and the kind.
 */
package handlers;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

import api.ApiClient;
import app.adapters2.CategoriesAdapter;
import app.adapters2.CountriesAdapter;
import app.adapters2.PodcastAdapter;
import app.callbacks.PodcastListCallback;
import app.callbacks2.CompositeCallback;
import app.online.malawi.radio1.R;
import app.radio.ui.CategoriesFragment;
import app.radio.ui.CategoriesListener;
import app.radio.ui.CountriesFragment;
import app.radio.ui.CountriesListener;
import app.radio.ui.PodcastsCallback;
import app.radio.ui.PodcastsFragment;
import config.AdConfig;
import dialog.DialogUtils;
import listeners.CategoriesResponseListener;
import listeners.CountriesResponseListener;

/**
 * List replies of the grid tabs: kind 12 categories, 13 countries, 16 podcasts. A page is appended
 * with a native-ad slot (null) after every AdConfig.adCount items when "category_native" is on; the
 * first page builds the adapter, later pages only notify it. An empty page marks the end of the list.
 */
public final class ActionHandler implements CategoriesResponseListener, CountriesResponseListener, PodcastListCallback {
    /**
     * The fragment is cast by kind, so it must be a CategoriesFragment for 12, a CountriesFragment
     * for 13 and a PodcastsFragment for any other value.
     */
    public final Fragment fragment;
    public final int kind;

    public ActionHandler(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onStart() {
        View empty, list, progress;
        boolean firstPage;
        // Any kind other than 12 or 13 falls to the podcast branch, here and in onEnd.
        switch (kind) {
            case 12: {
                CategoriesFragment f = (CategoriesFragment) fragment;
                firstPage = f.items.isEmpty(); empty = f.emptyLayout; list = f.recyclerView; progress = f.progressBar;
                break;
            }
            case 13: {
                CountriesFragment f = (CountriesFragment) fragment;
                firstPage = f.items.isEmpty(); empty = f.emptyLayout; list = f.recyclerView; progress = f.progressBar;
                break;
            }
            default: {
                PodcastsFragment f = (PodcastsFragment) fragment;
                firstPage = f.items.isEmpty(); empty = f.emptyContainer; list = f.recyclerView; progress = f.progressBar;
                break;
            }
        }
        // Later pages keep the list visible; the footer row shows their progress.
        if (firstPage) {
            empty.setVisibility(View.GONE);
            list.setVisibility(View.GONE);
            progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onEnd(String success, String status, String message, ArrayList list) {
        // A detached fragment has no views to update, so the reply is dropped and isLoading is
        // left as it was.
        if (fragment.getActivity() == null) return;
        FragmentActivity activity = fragment.requireActivity();
        switch (kind) {
            case 12: {
                CategoriesFragment f = (CategoriesFragment) fragment;
                // success is checked before status, so a failed call never reaches the
                // unauthorized check; a null success counts as a failure.
                if (!"1".equals(success)) {
                    f.errorMessage = f.getString(R.string.err_server);
                    f.updateEmptyState();
                } else if ("-1".equals(status)) {
                    unauthorized(message);
                } else if (list.isEmpty()) {
                    f.reachedEnd = true;
                    if (f.adapter != null) f.adapter.hideFooter();
                    f.errorMessage = f.getString(R.string.err_no_cat_found);
                    f.updateEmptyState();
                } else {
                    addWithAdSlots(f.items, list, f.dataLoader);
                    // page is raised only for a non-empty page, so an error or an empty reply
                    // leaves it pointing at the same page.
                    f.page++;
                    // Because of Boolean.FALSE.equals, a null pendingRefresh takes the else
                    // branch, which needs an adapter that already exists.
                    if (Boolean.FALSE.equals(f.pendingRefresh)) {
                        CategoriesListener l = new CategoriesListener(f);
                        // The new adapter wraps the same items list, so later pages only need
                        // notifyDataSetChanged.
                        f.adapter = new CategoriesAdapter(activity, f.items, l);
                        f.recyclerView.setAdapter(f.adapter);
                        f.updateEmptyState();
                        f.adLoader = nativeLoader(f.dataLoader, l);
                        // The pool is filled with a single request for up to five ads.
                        if (f.adLoader != null) f.adLoader.loadAds(new AdRequest.Builder().build(), 5);
                    } else {
                        f.adapter.notifyDataSetChanged();
                    }
                }
                // Runs on every outcome except a detached fragment, so the spinner goes and
                // isLoading clears for the next request.
                f.progressBar.setVisibility(View.GONE);
                f.isLoading = false;
                break;
            }
            // Same steps as case 12, with CountriesFragment and its own no-data text.
            case 13: {
                CountriesFragment f = (CountriesFragment) fragment;
                if (!"1".equals(success)) {
                    f.errorMessage = f.getString(R.string.err_server);
                    f.updateEmptyState();
                } else if ("-1".equals(status)) {
                    unauthorized(message);
                } else if (list.isEmpty()) {
                    f.reachedEnd = true;
                    if (f.adapter != null) f.adapter.hideFooter();
                    f.errorMessage = f.getString(R.string.err_no_data_found);
                    f.updateEmptyState();
                } else {
                    addWithAdSlots(f.items, list, f.dataLoader);
                    f.page++;
                    if (Boolean.FALSE.equals(f.pendingRefresh)) {
                        CountriesListener l = new CountriesListener(f);
                        f.adapter = new CountriesAdapter(activity, f.items, l);
                        f.recyclerView.setAdapter(f.adapter);
                        f.updateEmptyState();
                        f.adLoader = nativeLoader(f.dataLoader, l);
                        if (f.adLoader != null) f.adLoader.loadAds(new AdRequest.Builder().build(), 5);
                    } else {
                        f.adapter.notifyDataSetChanged();
                    }
                }
                f.progressBar.setVisibility(View.GONE);
                f.isLoading = false;
                break;
            }
            default: {
                // Podcasts: reachedEnd marks the end, pendingRefresh a later page, isLoading busy.
                PodcastsFragment f = (PodcastsFragment) fragment;
                if (!"1".equals(success)) {
                    f.errorMessage = f.getString(R.string.err_server);
                    // Podcasts use showEmptyState where the other grids use updateEmptyState.
                    f.showEmptyState();
                } else if ("-1".equals(status)) {
                    unauthorized(message);
                } else if (list.isEmpty()) {
                    f.reachedEnd = true;
                    if (f.adapter != null) f.adapter.hideFooter();
                    f.errorMessage = f.getString(R.string.err_no_data_found);
                    f.showEmptyState();
                } else {
                    // Podcasts take the ad-enabled check from apiClient instead of dataLoader.
                    addWithAdSlots(f.items, list, f.apiClient);
                    f.page++;
                    if (Boolean.FALSE.equals(f.pendingRefresh)) {
                        PodcastsCallback l = new PodcastsCallback(f);
                        f.adapter = new PodcastAdapter(activity, f.items, l);
                        f.recyclerView.setAdapter(f.adapter);
                        f.showEmptyState();
                        f.adLoader = nativeLoader(f.apiClient, l);
                        if (f.adLoader != null) f.adLoader.loadAds(new AdRequest.Builder().build(), 5);
                    } else {
                        f.adapter.notifyDataSetChanged();
                    }
                }
                f.progressBar.setVisibility(View.GONE);
                f.isLoading = false;
                break;
            }
        }
    }

    private void unauthorized(String message) {
        // When the dialog is cancelled, it runs CompositeCallback with code 12.
        DialogUtils.showErrorDialog(fragment.requireActivity(), fragment.getString(R.string.err_unauthorized_access), message, new CompositeCallback(12));
    }

    /** Appends the page, adding an ad slot (null) after every AdConfig.adCount real items. */
    @SuppressWarnings("unchecked")
    private void addWithAdSlots(ArrayList items, ArrayList page, ApiClient client) {
        // The adCount > 0 check guards the modulo below; with ads off, the page is appended
        // unchanged.
        boolean ads = AdConfig.adCount > 0 && client.isAdEnabled(fragment.requireContext(), "category_native");
        for (Object item : page) {
            items.add(item);
            // Counts the real items since the last null, so the spacing carries across pages. With
            // adCount 6, a first page of 8 gives six items, a null, then two more; the fourth item
            // of the next page completes a run of six and gets the next null.
            if (ads && (items.size() - (items.lastIndexOf(null) + 1)) % AdConfig.adCount == 0) {
                items.add(null);
            }
        }
    }

    /**
     * AdMob/Meta slots are filled from a pool of up to five ads; other networks fill each slot
     * themselves. The loader is stored on the screen before loading, as its ad listener reads it.
     */
    private AdLoader nativeLoader(ApiClient client, NativeAd.OnNativeAdLoadedListener listener) {
        // Returns null when the placement is off or the network is neither admob nor meta, and
        // callers then skip loading.
        if (!client.isAdEnabled(fragment.requireContext(), "category_native")
                || !("admob".equals(AdConfig.adNetwork) || "meta".equals(AdConfig.adNetwork))) {
            return null;
        }
        // Meta also builds its loader with admobNativeId.
        return new AdLoader.Builder(fragment.requireContext(), AdConfig.admobNativeId).forNativeAd(listener).build();
    }
}
