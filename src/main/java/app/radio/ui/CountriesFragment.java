/*
 * Runs a screen that shows radio countries in a three-column grid, either as home collections for
 * a given id or as a paged full list. onCreateView creates the ApiClient with a CountriesListener,
 * sets the mode from the arguments, sets up the grid with span type 1 and paging type 1, and loads
 * the first page. loadCountries sends the request or reports that there is no connection, and
 * updateEmptyState toggles between the list and a retry view. The public fields are read and
 * changed directly by the listener, the span lookup and the scroll listener.
 */
package app.radio.ui;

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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.CountriesAdapter;
import api.ApiClient;
import app.bridge.ViewHandler;
import config.AdConfig;
import handlers.ActionHandler;
import listeners.CountriesResponseListener;
import models.CountryItem;
import app.online.malawi.radio1.R;
import app.profile.ContentLoadTask;
import app.ui.ClickHandler;
import app.ui.SearchMenuProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;

public class CountriesFragment extends Fragment {
    /**
     * isHome picks the request type and disables paging; LoadMoreListener reads and sets isLoading
     * and reachedEnd to gate page requests.
     */
    public Boolean isHome = false, isLoading = false, pendingRefresh = false, reachedEnd = false;
    public String errorMessage = "", countryId = "";
    /**
     * Page sent with each request, starting at 1.
     */
    public int page = 1;
    public ProgressBar progressBar;
    public FrameLayout emptyLayout;
    public CountriesAdapter adapter;
    public RecyclerView recyclerView;
    public ArrayList<CountryItem> items;
    /**
     * Shared with CountriesListener, which adds every loaded native ad here.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();
    public final ViewHandler searchListener = new ViewHandler(this, 12);
    public AdLoader adLoader;
    public ApiClient dataLoader;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        // CountriesListener handles clicks, item actions and native ads on behalf of this
        // fragment.
        dataLoader = new ApiClient(getActivity(), new CountriesListener(this));
        // A null argument Bundle throws here, and the catch switches to the full-list mode; any
        // Bundle, even one without "id", selects home mode.
        try {
            countryId = getArguments().getString("id");
            isHome = true;
        } catch (Exception e) {
            countryId = "";
            isHome = false;
        }
        items = new ArrayList<>();
        progressBar = rootView.findViewById(R.id.pb);
        emptyLayout = rootView.findViewById(R.id.fl_empty);
        recyclerView = rootView.findViewById(R.id.rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, layoutManager, 1));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Only the full country list pages on scroll.
        if (Boolean.FALSE.equals(isHome)) {
            recyclerView.addOnScrollListener(new LoadMoreListener(this, layoutManager, 1));
        }
        // Makes the shared ad count even, e.g. 7 becomes 8.
        if (AdConfig.adCount % 2 != 0) AdConfig.adCount = AdConfig.adCount + 1;
        loadCountries();
        // Bound to the view lifecycle, so the menu is removed along with this view.
        requireActivity().addMenuProvider(new SearchMenuProvider(this, 2), getViewLifecycleOwner());
        return rootView;
    }
    /**
     * Uses "home_collections" with countryId in home mode and "cou_list" otherwise. The current
     * page goes through ContentLoadTask to an ActionHandler; with no network, the offline message
     * is shown through updateEmptyState.
     */
    public final void loadCountries() {
        if (dataLoader.isNetworkAvailable()) {
            String requestType = Boolean.TRUE.equals(isHome) ? "home_collections" : "cou_list";
            new ContentLoadTask((CountriesResponseListener) new ActionHandler(this, 13), dataLoader.getApiRequest(requestType, page, countryId, "", "", "", "", "", "", "", "", "", "", "", null)).execute(null);
            return;
        }
        errorMessage = getString(R.string.err_internet_not_connected);
        updateEmptyState();
    }
    /**
     * Any item shows the list and hides both the empty frame and the progress bar. With no items,
     * a fresh retry view carrying errorMessage replaces the frame's contents.
     */
    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            return;
        }
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        // Removing the previous view keeps a single retry view in the frame across repeated calls.
        emptyLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint({"InflateParams", "LocalSuppress"})
        View emptyView = inflater.inflate(R.layout.row_empty, null);
        TextView tvEmptyText = emptyView.findViewById(R.id.tv_empty_msg);
        View tryAgain = emptyView.findViewById(R.id.ll_empty_try);
        tvEmptyText.setText(errorMessage);
        tryAgain.setOnClickListener(new ClickHandler(2, this, emptyView));
        emptyLayout.addView(emptyView);
    }
}
