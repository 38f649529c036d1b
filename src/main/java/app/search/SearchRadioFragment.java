/*
 * Shows paged radio search results for the query held in AdConfig.searchText. onCreateView builds
 * the list, the floating button and the banner, then requests the first page through
 * loadSearchResults. Each reply goes to a SearchResultCallback, which writes straight into this
 * fragment's public fields: it appends to searchResults, advances pageNumber, sets reachedEnd,
 * clears isLoading and replaces the adapter. playRadio copies the results into the shared AdConfig
 * playlist and asks PlayerService to play. The fragment receives EventBus events only between
 * onStart and onStop.
 */
package app.search;

import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import app.adapters2.RadioListAdapter;
import app.radio.ui.ClickDispatcher;
import app.radio.ui.LoadMoreListener;
import app.storage.AppStateHelper;
import app.ui.ClickHandler;
import app.ui.SearchMenuProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.e_2;

import items.CategoryItem;


import api.ApiClient;

import java.util.ArrayList;

import lantevik.landalia.activity.MainActivity;
import lantevik.landalia.activity.PlayerService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.profile.ContentLoadTask;

import config.AdConfig;

public class SearchRadioFragment extends Fragment {

    public ProgressBar progressBar;

    public FrameLayout emptyLayout;

    public RadioListAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Holds every page accepted so far; the adapter is built on this same list, so appending and
     * notifying shows new rows without copying.
     */
    public ArrayList searchResults;
    public FloatingActionButton floatingButton;
    public String emptyMessage;
    public ApiClient adManager;
    public AppStateHelper creditManager;
    /**
     * Boxed flags are compared with Boolean.TRUE/FALSE.equals in the callback; isLoading is set
     * back to false at the end of each handled reply.
     */
    public Boolean reachedEnd = false, isRefreshing = false, isLoading = false;
    /**
     * Sent as the page parameter and incremented only after a non-empty page is accepted, so a
     * failed or empty reply repeats the same page next time.
     */
    public int pageNumber = 1;

    public final e_2 queryListener = new e_2(
            this,
            7
    );

    /**
     * Builds a "get_search_radio" request from the current pageNumber, the search text and the
     * user id, and runs it with a fresh callback; with no network it sets the no-internet message
     * and shows the empty state instead.
     */
    public final void loadSearchResults() {
        if (adManager.isNetworkAvailable()) {
            ContentLoadTask contentLoadTask = new ContentLoadTask(new SearchResultCallback(this), adManager.getApiRequest(
                    "get_search_radio",
                    pageNumber,
                    "",
                    "",
                    AdConfig.searchText,
                    "",
                    creditManager.getUid(),
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    null)
            );
            contentLoadTask.execute(null);
        } else {
            // updateEmptyState displays emptyMessage, so the message has to be set before that
            // call.
            emptyMessage = getString(R.string.err_internet_not_connected);
            updateEmptyState();
        }
    }

    /**
     * The playlist is rebuilt only when another list is active, so a later tap in the same results
     * moves playPosition without reloading; playlistChanged flags the swap.
     */
    public final void playRadio(int pos) {
        AdConfig.isRadio = true;
        if (!AdConfig.playlistTag.equals("searchradio")) {
            AdConfig.playList.clear();
            AdConfig.addToPlaylist(searchResults);
            AdConfig.playlistTag = "searchradio";
            AdConfig.playlistChanged = true;
        }
        // playPosition is set before the start request is sent.
        AdConfig.playPosition = pos;

        Intent serviceIntent = new Intent(getActivity(), PlayerService.class);
        serviceIntent.setAction("action.ACTION_PLAY");
        requireActivity().startService(serviceIntent);
    }

    public final void updateEmptyState() {
        // A non-empty list hides the empty view even if the latest request failed, so an error
        // after page 1 leaves the earlier rows visible.
        if (!searchResults.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);

            emptyLayout.setVisibility(View.VISIBLE);
            // Clearing first keeps repeated calls from stacking several empty rows in the
            // container.
            emptyLayout.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View emptyView = inflater.inflate(R.layout.row_empty, null);

            TextView tvMsg = emptyView.findViewById(R.id.tv_empty_msg);
            tvMsg.setText(emptyMessage);
            // The retry area gets a ClickHandler that is given this fragment and the inflated row.
            emptyView.findViewById(R.id.ll_empty_try).setOnClickListener(new ClickHandler(
                    12,
                    this,
                    emptyView
            ));
            emptyLayout.addView(emptyView);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.search_radio));
        ((MainActivity) requireActivity()).updateToggleViews(5);
        // Both helpers are created before loadSearchResults, which uses adManager for the network
        // check and creditManager for the user id.
        creditManager = new AppStateHelper(getActivity(),26);
        adManager = new ApiClient(getActivity(), new SearchRadioClickListener(this));

        // The list has to exist before the first request, because the callback appends to it and
        // the empty state reads it.
        searchResults = new ArrayList<>();

        emptyLayout = rootView.findViewById(R.id.fl_empty);
        floatingButton = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.pb);
        recyclerView = rootView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // The scroll listener is given the same layout manager that is set on the list.
        recyclerView.addOnScrollListener(new LoadMoreListener(this, layoutManager, 8));
        recyclerView.addOnScrollListener(new FloatingButtonScrollListener(this, layoutManager));

        floatingButton.setOnClickListener(new ClickDispatcher(this,11));

        // The first page is requested before the banner and menu are attached.
        loadSearchResults();

        LinearLayout adContainer = rootView.findViewById(R.id.ll_adView);
        adManager.showBannerAd(adContainer, "search_page");

        requireActivity().addMenuProvider(new SearchMenuProvider(this, 12), getViewLifecycleOwner());

        return rootView;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(CategoryItem event) {
        // When the event arrives, all rows are redrawn if an adapter exists. The event is then
        // passed to removeStickyEvent.
        if (adapter != null)
            adapter.notifyDataSetChanged();

        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Because the subscriber is sticky, a CategoryItem posted while the fragment was stopped
        // is delivered as soon as it registers again here.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        // Unregistering before super.onStop stops events from reaching a fragment that is no
        // longer started.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

}
