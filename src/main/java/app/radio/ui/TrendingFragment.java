/*
 * Shows the trending radio list and plays a tapped station through PlayerService. onCreateView
 * assigns the views and calls loadTrending. TrendingLoadCallback appends the results to items,
 * installs the adapter and calls updateEmptyState to switch between the list and an empty panel
 * with errorMessage. Unlike HomeFragment, it takes no arguments and uses the fixed queue tag
 * "FragmentTrending". EventBus registration is held only between onStart and onStop.
 */
package app.radio.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.RadioListAdapter;
import org.greenrobot.eventbus.Subscribe;
import config.AdConfig;
import org.greenrobot.eventbus.EventBus;
import items.CategoryItem;
import app.handlers.ActionHandler;
import api.ApiClient;
import app.online.malawi.radio1.R;
import app.profile.ContentLoadTask;
import app.storage.AppStateHelper;
import app.ui.ClickHandler;
import app.ui.SearchMenuProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import lantevik.landalia.activity.PlayerService;

import org.greenrobot.eventbus.ThreadMode;

public class TrendingFragment extends Fragment {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public RadioListAdapter adapter;
    public FrameLayout emptyContainer;
    /**
     * TrendingLoadCallback appends to this list and the adapter wraps it by reference; each
     * onCreateView replaces it with an empty list.
     */
    public ArrayList items;
    public String errorMessage;
    public AppStateHelper creditManager;
    public ApiClient contentRepo;
    public final ActionHandler creditAction = new ActionHandler(this, 22);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        creditManager = new AppStateHelper(getActivity(), 26);
        contentRepo = new ApiClient(getActivity(), new TrendingAdListener(this));
        items = new ArrayList<>();

        emptyContainer = rootView.findViewById(R.id.fl_empty);
        fab = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.pb);

        recyclerView = rootView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // The scroll listener shows the fab once the first visible row is past position 6 and
        // hides it otherwise.
        recyclerView.addOnScrollListener(new TrendingScrollListener(this, layoutManager));
        fab.setOnClickListener(new ClickDispatcher(this, 3));

        // Called only after all view fields are set, since the load callback and updateEmptyState
        // use them.
        loadTrending();
        requireActivity().addMenuProvider(new SearchMenuProvider(this, 7), getViewLifecycleOwner());
        return rootView;
    }

    /**
     * Sticky main-thread subscriber, so a CategoryItem posted while the fragment was stopped
     * arrives on the next register. Rows are redrawn only if the adapter exists, and the event is
     * then removed so it is handled once.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(CategoryItem item) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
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

    public final void loadTrending() {
        if (contentRepo.isNetworkAvailable()) {
            // Requests page 0 of "get_trending_radio" with the stored user id and no collection
            // id. Offline, nothing is sent and the no-internet message is shown.
            new ContentLoadTask(new TrendingLoadCallback(this), contentRepo.getApiRequest("get_trending_radio", 0, "", "", "", "", creditManager.getUid(), "", "", "", "", "", "", "", null)).execute(null);
        } else {
            errorMessage = getString(R.string.err_internet_not_connected);
            updateEmptyState();
        }
    }

    /**
     * If "FragmentTrending" is already the tag, the queue is not rebuilt: a tap on row 4 just sets
     * playPosition to 4 and sends the play intent again.
     */
    public final void startPlayback(int position) {
        AdConfig.isRadio = true;
        // Replace the player queue only when switching to another list
        if (!AdConfig.playlistTag.equals("FragmentTrending")) {
            AdConfig.playList.clear();
            AdConfig.addToPlaylist(items);
            AdConfig.playlistTag = "FragmentTrending";
            AdConfig.playlistChanged = true;
        }
        AdConfig.playPosition = position;
        Intent intent = new Intent(getActivity(), PlayerService.class);
        intent.setAction("action.ACTION_PLAY");
        requireActivity().startService(intent);
    }

    /**
     * With items, shows the list and hides the spinner. With none, hides both and shows a newly
     * inflated empty row with errorMessage and a retry handler.
     */
    public final void updateEmptyState() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Removes any earlier empty row so that repeated calls leave just one.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View emptyView = inflater.inflate(R.layout.row_empty, null);
            TextView emptyMessage = emptyView.findViewById(R.id.tv_empty_msg);
            emptyMessage.setText(errorMessage);
            emptyView.findViewById(R.id.ll_empty_try).setOnClickListener(new ClickHandler(7, this, emptyView));
            emptyContainer.addView(emptyView);
        }
    }
}
