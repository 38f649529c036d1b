/*
 * Builds the dashboard home screen. onCreateView binds the views and calls loadItems, which sends
 * one "get_home" request whose reply goes to ViewHandler. displayResult then switches between the
 * list and an empty row with a retry. searchListener is handed to the toolbar through
 * SearchMenuProvider 13 and stacks SearchFragment over this screen and the dashboard. A sticky
 * EventBus event, received only while the fragment is started, redraws the nested station lists.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import api.ApiClient;
import app.bridge.ViewHandler;
import app.home.HomeAdapter;
import app.online.malawi.radio1.R;
import app.profile.RequestTask;
import app.search.SearchFragment;
import app.storage.AppStateHelper;
import config.AdConfig;
import items.CategoryItem;

/**
 * The dashboard home feed: one "get_home" request (RequestTask) whose sections ViewHandler 9 puts
 * into a HomeAdapter (slider, category/country/podcast rows, radio, recent, trending, latest,
 * ads). Shown inside DashboardFragment.
 */
public class DashboardHomeFragment extends Fragment {
    public RecyclerView recyclerView;
    public View progressView;
    public FrameLayout emptyView;
    public HomeAdapter adapter;
    /**
     * A raw list, since the home feed mixes section types. displayResult reads only whether it is
     * empty.
     */
    public ArrayList items = new ArrayList();
    public String errorMessage;
    public ApiClient api;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        api = new ApiClient(requireActivity());
        progressView = rootView.findViewById(R.id.pb_home);
        emptyView = rootView.findViewById(R.id.fl_empty);
        recyclerView = rootView.findViewById(R.id.rv_home);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        loadItems();
        requireActivity().addMenuProvider(new SearchMenuProvider(this, 13), getViewLifecycleOwner());
        return rootView;
    }

    /**
     * The home feed's toolbar search opens the global search (SearchFragment, tag "search") over
     * the dashboard; back returns to it (MainActivity's back map).
     */
    public final SearchView.OnQueryTextListener searchListener = new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextSubmit(String query) {
            // Only spaces are encoded before the query is stored globally. Example: "jazz fm"
            // becomes "jazz%20fm", and other characters are left unchanged.
            AdConfig.searchText = query.replace(" ", "%20");
            FragmentManager fm = getParentFragmentManager();
            // The dashboard is looked up by its tag and may be absent, so it is hidden only when
            // found.
            Fragment dashboard = fm.findFragmentByTag(getString(R.string.dashboard));
            FragmentTransaction ft = fm.beginTransaction().setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).hide(DashboardHomeFragment.this);
            if (dashboard != null) {
                ft.hide(dashboard);
            }
            // SearchFragment is added rather than replacing anything. The hidden fragments keep
            // their state, and popping the "search" back stack entry shows them again.
            ft.add(R.id.fragment, new SearchFragment(), getString(R.string.search))
                    .addToBackStack(getString(R.string.search)).commit();
            // Returning true marks the submit as handled.
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Returning false leaves typing to the SearchView's default handling, so nothing is
            // searched until submit.
            return false;
        }
    };

    /** The playing station changed: redraw the station rows that show it. */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(CategoryItem item) {
        if (adapter != null) {
            // Each nested adapter exists only if its section was built, so each one is checked
            // separately.
            if (adapter.latestAdapter != null) adapter.latestAdapter.notifyDataSetChanged();
            if (adapter.trendingAdapter != null) adapter.trendingAdapter.notifyDataSetChanged();
            if (adapter.recentAdapter != null) adapter.recentAdapter.notifyDataSetChanged();
        }
        EventBus.getDefault().removeStickyEvent(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** Requests the feed; offline the empty row shows the error with a retry (ClickHandler 0). */
    public final void loadItems() {
        // When offline, no request is made and the empty row shows the connection error.
        if (!api.isNetworkAvailable()) {
            errorMessage = getString(R.string.err_internet_not_connected);
            displayResult();
            return;
        }
        RequestTask task = new RequestTask(0);
        task.listener = new ViewHandler(this, 9);
        task.requestBody = api.getApiRequest("get_home", 0, "", "", "", "",
                new AppStateHelper(requireActivity(), 26).getUid(), "", "", "", "", "", "", "", null);
        task.execute(null);
    }

    public final void displayResult() {
        // The progress view goes INVISIBLE rather than GONE, so it keeps its space in the layout.
        progressView.setVisibility(View.INVISIBLE);
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Old rows are removed first, so repeated calls, such as after a retry, never stack
            // several empty rows.
            emptyView.removeAllViews();
            @SuppressLint("InflateParams")
            View row = LayoutInflater.from(requireContext()).inflate(R.layout.row_empty, null);
            ((TextView) row.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
            // The handler also gets the row, and is the retry path for this screen.
            row.findViewById(R.id.ll_empty_try).setOnClickListener(new ClickHandler(0, this, row));
            emptyView.addView(row);
        }
    }
}
