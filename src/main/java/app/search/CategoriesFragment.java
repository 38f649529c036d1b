/*
 * Shows category search results in a three-column grid, fetched page by page for the shared search
 * text. onCreateView creates the row list, the ApiClient and the span and scroll helpers, then
 * calls loadCategories once before adding the banner and the search menu. The rows, paging flags,
 * page number and error text are public fields, and this fragment is passed to each helper and
 * listener it constructs. updateEmptyView switches between the grid and an empty panel whose retry
 * row calls loadCategories again, so an offline start can be retried without rebuilding the view.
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

import api.ApiClient;

import java.util.ArrayList;

import lantevik.landalia.activity.MainActivity;

import app.adapters2.CategoriesAdapter;
import app.radio.ui.GridSpanSizeLookup;
import app.radio.ui.LoadMoreListener;
import app.ui.SearchMenuProvider;
import app.profile.ContentLoadTask;
import listeners.CategoryLoadListener;
import com.google.android.material.navigation.e_2;
import config.AdConfig;
import items.CategoryItem;

/**
 * Paged three-column grid of categories; the page number is sent with every request.
 */
public class CategoriesFragment extends Fragment {

    /**
     * Paging flags, all false at start; no method in this class changes them.
     */
    public Boolean loadingMore = false, hasMore = false, isFirstLoad = false;
    /**
     * Message for the empty panel; it starts empty, so an empty list with no error shows a blank
     * message.
     */
    public String errorMessage = "";
    /**
     * loadCategories sends this unchanged and no method here increments it, so it stays 1 unless
     * other code changes the field.
     */
    public int page = 1;

    public ApiClient loader;
    public CategoriesAdapter adapter;
    public ArrayList<CategoryItem> items;

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest, container, false);

        // Must be created before loadCategories runs below, since that method starts with
        // loader.isNetworkAvailable().
        loader = new ApiClient(requireActivity(), new RadioCategoryClickListener(this));
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.search_categories));
        ((MainActivity) requireActivity()).updateToggleViews(5);

        items = new ArrayList<>();
        progressBar = view.findViewById(R.id.pb);
        emptyContainer = view.findViewById(R.id.fl_empty);
        recyclerView = view.findViewById(R.id.rv);

        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), 3);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(CategoriesFragment.this, layoutManager, 3));
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new LoadMoreListener(CategoriesFragment.this, layoutManager, 5));

        // When offline this shows the empty panel with the connection error and sends no request.
        loadCategories();

        LinearLayout adLayout = view.findViewById(R.id.ll_adView);
        loader.showBannerAd(adLayout, "search_page");

        // Tied to the view lifecycle owner, so the menu is removed when this view is destroyed
        // instead of being added again on each recreation.
        requireActivity().addMenuProvider(new SearchMenuProvider(this, 9), getViewLifecycleOwner());

        return view;
    }

    public final void loadCategories() {
        if (!loader.isNetworkAvailable()){
            errorMessage = getString(R.string.err_internet_not_connected);
            updateEmptyView();
            return;
        }

        // Requests the current page of cat_list; the e_2 listener receives the result.
        new ContentLoadTask((CategoryLoadListener) new e_2(this, 3),
                loader.getApiRequest(
                        "cat_list", page,
                        "","",
                        AdConfig.searchText,
                        "","","","","","",
                        "","",
                        "search",
                        null
                )).execute(null);
    }

    public final ViewHandler queryListener = new ViewHandler(this, 27);

    public final void updateEmptyView() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            // Cleared first so repeated calls leave one message row, not a stack of them.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so its root layout params are dropped and addView below
            // gives it the container's defaults.
            @SuppressLint("InflateParams") View rowEmpty = inflater.inflate(R.layout.row_empty, null);
            ((TextView) rowEmpty.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
            // Retry re-runs the network check and the request with the same page number.
            rowEmpty.findViewById(R.id.ll_empty_try).setOnClickListener(v -> loadCategories());
            emptyContainer.addView(rowEmpty);
        }
    }
}
