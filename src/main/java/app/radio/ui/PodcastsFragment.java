/*
 * Shows podcasts in a two-column grid: either the general podcast list or one collection's
 * contents, fetched through ApiClient. onCreateView wires the views, a PodcastsCallback, scroll
 * paging and the search menu, then calls loadData. loadData starts a ContentLoadTask whose results
 * go to an ActionHandler bound to this fragment. The public fields hold the state those callbacks
 * and handlers share, such as items, page, the loading flags and the pooled native ads.
 * showEmptyState switches between the grid and a message panel.
 */
package app.radio.ui;

import app.bridge.ViewHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import app.ui.ClickHandler;
import app.ui.SearchMenuProvider;
import app.adapters2.PodcastAdapter;
import app.profile.ContentLoadTask;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import config.AdConfig;
import handlers.ActionHandler;
import api.ApiClient;
import models.DataEvent;

import java.util.ArrayList;

public class PodcastsFragment extends Fragment {

    public ApiClient apiClient;
    public ArrayList<DataEvent> items;
    public PodcastAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public String errorMessage;
    public AdLoader adLoader;
    /**
     * An empty string means no collection is selected. It is passed to every request as is.
     */
    public String collectionId = "";
    /**
     * Starts at 1 and is sent as the page of each request made by loadData.
     */
    public int page = 1;
    public Boolean reachedEnd = false,
            pendingRefresh = false,
            isLoading = false,
            isCollection = false;
    /**
     * Filled one ad at a time by PodcastsCallback.onNativeAdLoaded, then handed to the adapter as
     * a whole.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    @SuppressLint("NotifyDataSetChanged")
    public final ViewHandler searchListener = new ViewHandler(this, 13);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);

        apiClient = new ApiClient(requireContext(), new PodcastsCallback(this));
        // Any exception falls back to the full list, for example getArguments() returning null
        // when no bundle was given. A bundle without "id" does not throw: getString returns null,
        // so isCollection becomes true with a null collectionId.
        try {
            collectionId = getArguments().getString("id");
            isCollection = true;
        } catch (Exception e) {
            collectionId = "";
            isCollection = false;
        }

        items = new ArrayList<>();
        progressBar = rootView.findViewById(R.id.pb);
        emptyContainer = rootView.findViewById(R.id.fl_empty);
        recyclerView = rootView.findViewById(R.id.rv);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The span count 2 passed here matches the layout manager's column count above.
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager, 2));
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Collections get no LoadMoreListener, so scrolling never asks for more pages of a
        // collection.
        if (!isCollection) {
            recyclerView.addOnScrollListener(new LoadMoreListener(this, gridLayoutManager, 3));
        }

        // Forces AdConfig.adCount to be even, so 5 becomes 6 and 4 stays 4. The value is written
        // back globally, so other readers see the even value too.
        int adCount = AdConfig.adCount;
        if (adCount % 2 != 0) {
            adCount = adCount + 1;
            AdConfig.adCount = adCount;
        } else {
            AdConfig.adCount = adCount;
        }

        // Runs after apiClient and the views are set, because loadData uses apiClient and, when
        // offline, showEmptyState touches the views.
        loadData();

        // Bound to the view lifecycle owner, so the menu provider is removed when this fragment's
        // view is destroyed.
        requireActivity().addMenuProvider(new SearchMenuProvider(this, 4), getViewLifecycleOwner());

        return rootView;
    }

    public final void loadData() {
        if (apiClient.isNetworkAvailable()) {
            // A collection requests "home_collections" with collectionId, otherwise
            // "podcasts_list". The current page is passed, and every other string argument is
            // empty.
            new ContentLoadTask(
                    (app.callbacks.PodcastListCallback) new ActionHandler(this,16),
                    apiClient.getApiRequest(
                        (isCollection) ? "home_collections" : "podcasts_list",
                        page, collectionId, "", "", "", "", "", "", "",
                            "","", "", "", null
        )).execute(null);
        } else {
            // If items are already loaded, showEmptyState keeps the grid visible and this message
            // is not displayed.
            errorMessage = getString(R.string.err_internet_not_connected);
            showEmptyState();
        }
    }

    public final void showEmptyState() {
        // A list with entries stays visible even after a failed load, so errorMessage appears only
        // when items has zero entries.
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);

            LayoutInflater inflater = (LayoutInflater) requireActivity()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View emptyView = inflater.inflate(R.layout.row_empty, null);
            ((TextView) emptyView.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
            // Earlier panels are cleared first, so repeated calls leave just one message view
            // inside the container.
            emptyContainer.removeAllViews();
            // The ClickHandler gets this fragment and the new view, so it can act on both.
            emptyView.findViewById(R.id.ll_empty_try).setOnClickListener(new ClickHandler(4, this, emptyView));
            emptyContainer.addView(emptyView);
        }
    }
}
