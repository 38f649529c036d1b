/*
 * Shows podcast search results in a two-column grid, fetched page by page for the shared search
 * text, and keeps native ads for the grid's adapter. onCreateView builds the row list, the
 * ApiClient with a PodcastClickListener, and the span and scroll helpers. It then rounds the
 * shared ad counter up to even and calls loadPodcasts before adding the banner and search menu.
 * PodcastClickListener adds each loaded native ad to nativeAds and passes the list to the adapter
 * once adLoader is idle. updateEmptyView swaps the grid for a retry panel whenever there are no
 * rows.
 */
package app.search;

import app.bridge.ViewHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import api.ApiClient;

import java.util.ArrayList;

import lantevik.landalia.activity.MainActivity;

import app.adapters2.PodcastAdapter;
import app.radio.ui.GridSpanSizeLookup;
import app.radio.ui.LoadMoreListener;
import app.ui.SearchMenuProvider;
import app.profile.ContentLoadTask;
import listeners.PodcastLoadListener;
import com.google.android.material.navigation.e_2;
import config.AdConfig;
import models.DataEvent;

public class PodcastsFragment extends Fragment {

    public Boolean loadingMore = false, hasMore = false, isFirstLoad = false;
    /**
     * Starts null here; loadPodcasts assigns it just before it calls updateEmptyView when offline.
     */
    public String errorMessage;
    public int page = 1;

    public ApiClient loader;
    public PodcastAdapter adapter;
    public ArrayList<DataEvent> items;
    /**
     * PodcastClickListener calls isLoading() on it for each ad it receives, so it has to be
     * assigned before ads are requested.
     */
    public AdLoader adLoader;
    /**
     * Final list shared with PodcastClickListener; ads are appended to it and never cleared here.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest, container, false);

        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.search_podcasts));
        ((MainActivity) requireActivity()).updateToggleViews(5);

        loader = new ApiClient(requireActivity(), new PodcastClickListener(this));

        items = new ArrayList<>();
        progressBar = view.findViewById(R.id.pb);
        emptyContainer = view.findViewById(R.id.fl_empty);
        recyclerView = view.findViewById(R.id.rv);

        // Two columns, against three on the category and country screens.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(PodcastsFragment.this, layoutManager, 5));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new LoadMoreListener(PodcastsFragment.this, layoutManager, 7));

        // An odd counter such as 5 becomes 6, while an even one is left unchanged.
        // AdConfig.adCount is static, so the new value is seen on other screens too.
        if (AdConfig.adCount % 2 != 0) {
            AdConfig.adCount++;
        }

        // When offline, this ends with the empty panel showing the connection error, and no
        // request is sent.
        loadPodcasts();

        LinearLayout adLayout = view.findViewById(R.id.ll_adView);
        loader.showBannerAd(adLayout, "search_page");

        requireActivity().addMenuProvider(new SearchMenuProvider(this, 11), getViewLifecycleOwner());

        return view;
    }

    public final void loadPodcasts() {
        if (!loader.isNetworkAvailable()){
            errorMessage = getString(R.string.err_internet_not_connected);
            updateEmptyView();
            return;
        }

        // Requests the current page of podcasts_list; the e_2 listener receives the result.
        new ContentLoadTask((PodcastLoadListener) new e_2(this, 5),
                loader.getApiRequest(
                        "podcasts_list", page,
                        "","",
                        AdConfig.searchText,
                        "","","","","","",
                        "","",
                        "search",
                        null
                )).execute(null);
    }

    public final ViewHandler queryListener = new ViewHandler(this, 29);

    public final void updateEmptyView() {
        // When rows are present, the grid is shown and the panel and spinner are hidden.
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the spinner's layout space while the message is shown.
            progressBar.setVisibility(View.INVISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View rowEmpty = inflater.inflate(R.layout.row_empty, null);
            ((TextView) rowEmpty.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
            // Retry reruns the network check and the request for the current page.
            rowEmpty.findViewById(R.id.ll_empty_try).setOnClickListener(v -> loadPodcasts());
            emptyContainer.addView(rowEmpty);
        }
    }
}
