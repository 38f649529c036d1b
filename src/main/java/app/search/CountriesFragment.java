/*
 * Shows country search results in a three-column grid, fetched page by page for the shared search
 * text, and keeps native ads for the grid's adapter. onCreateView builds the row list, the
 * ApiClient with a CountryClickListener, and the span and scroll helpers. It then evens out the
 * shared ad counter and calls loadCountries before adding the banner and search menu.
 * CountryClickListener adds each loaded native ad to nativeAds and hands the list to the adapter
 * once adLoader reports it is idle. updateEmptyView swaps the grid for a retry panel when there
 * are no rows.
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

import app.adapters2.CountriesAdapter;
import app.radio.ui.GridSpanSizeLookup;
import app.radio.ui.LoadMoreListener;
import app.ui.SearchMenuProvider;
import app.profile.ContentLoadTask;
import listeners.CountryLoadListener;
import com.google.android.material.navigation.e_2;
import config.AdConfig;
import models.CountryItem;

public class CountriesFragment extends Fragment {

    public Boolean loadingMore = false, hasMore = false, isFirstLoad = false;
    public String errorMessage = "";
    /**
     * Sent as-is in each cou_list request; this class never increments it.
     */
    public int page = 1;

    public ApiClient loader;
    public CountriesAdapter adapter;
    public ArrayList<CountryItem> items;
    /**
     * CountryClickListener calls isLoading() on it for every arriving ad, so it must be set before
     * native ads are requested.
     */
    public AdLoader adLoader;
    /**
     * Final and shared with CountryClickListener, which appends to it; nothing here clears it, so
     * ads build up for the life of this fragment instance.
     */
    public final ArrayList<NativeAd> nativeAds = new ArrayList<>();

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest, container, false);

        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.search_countries));
        ((MainActivity) requireActivity()).updateToggleViews(5);

        loader = new ApiClient(requireActivity(), new CountryClickListener(this));

        items = new ArrayList<>();
        progressBar = view.findViewById(R.id.pb);
        emptyContainer = view.findViewById(R.id.fl_empty);
        recyclerView = view.findViewById(R.id.rv);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(CountriesFragment.this, layoutManager, 4));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new LoadMoreListener(this, layoutManager, 6));

        // Rounds the static ad counter up to an even value: 3 becomes 4, and 4 stays 4. It runs on
        // every view creation, but a value that is already even is left alone.
        if (AdConfig.adCount % 2 != 0) {
            AdConfig.adCount++;
        }

        loadCountries();

        LinearLayout adLayout = view.findViewById(R.id.ll_adView);
        loader.showBannerAd(adLayout, "search_page");

        requireActivity().addMenuProvider(new SearchMenuProvider(this, 10), getViewLifecycleOwner());

        return view;
    }

    public final void loadCountries() {
        // The retry row in updateEmptyView calls back here, so each tap repeats this connection
        // check.
        if (!loader.isNetworkAvailable()){
            errorMessage = getString(R.string.err_internet_not_connected);
            updateEmptyView();
            return;
        }

        // Requests the current page of cou_list; the e_2 listener receives the result.
        new ContentLoadTask((CountryLoadListener) new e_2(this, 4),
                loader.getApiRequest(
                        "cou_list", page,
                        "","",
                        AdConfig.searchText,
                        "","","","","","",
                        "","",
                        "search",
                        null
                )).execute(null);
    }

    public final ViewHandler queryListener = new ViewHandler(this, 28);

    public final void updateEmptyView() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            // Removing old children first keeps a single message row however often this runs.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View rowEmpty = inflater.inflate(R.layout.row_empty, null);
            ((TextView) rowEmpty.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
            // Retry repeats the whole load for the current page.
            rowEmpty.findViewById(R.id.ll_empty_try).setOnClickListener(v -> loadCountries());
            emptyContainer.addView(rowEmpty);
        }
    }
}
