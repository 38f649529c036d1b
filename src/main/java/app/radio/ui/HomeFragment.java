/*
 * Shows one home collection as a radio list and plays a tapped station through PlayerService.
 * onCreateView assigns the views, then loadHomeCollections requests the data. HomeLoadCallback
 * appends the results to items, installs the adapter and calls updateEmptyState, which switches
 * between the list and an empty panel showing errorMessage. The view fields must be set before the
 * load starts because the callback reads them. EventBus registration is held only between onStart
 * and onStop.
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

public class HomeFragment extends Fragment {

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public RadioListAdapter adapter;
    public FrameLayout emptyContainer;
    /**
     * HomeLoadCallback appends to this list and passes it by reference to the adapter;
     * onCreateView replaces it with an empty list.
     */
    public ArrayList items;
    public String errorMessage;
    public String collectionId = "";
    /**
     * Player queue tag; onCreateView sets it to "homesec" plus the collection id, so id "5" gives
     * "homesec5" and each collection gets its own queue.
     */
    public String sectionKey = "homesec";
    public AppStateHelper creditManager;
    public ApiClient contentRepo;
    public final ActionHandler creditAction = new ActionHandler(this, 20);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        creditManager = new AppStateHelper(getActivity(), 26);
        contentRepo = new ApiClient(getActivity(), new SectionRadioCallback(this));
        // Needs arguments holding an "id"; with no arguments getArguments() returns null and this
        // line throws.
        collectionId = getArguments().getString("id");
        sectionKey = "homesec".concat(collectionId);
        items = new ArrayList<>();

        emptyContainer = rootView.findViewById(R.id.fl_empty);
        fab = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.pb);

        recyclerView = rootView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addOnScrollListener(new SectionRadioScrollListener(this, layoutManager));
        fab.setOnClickListener(new ClickDispatcher(this, 2));

        loadHomeCollections();
        requireActivity().addMenuProvider(new SearchMenuProvider(this, 6), getViewLifecycleOwner());
        return rootView;
    }

    /**
     * Sticky main-thread subscriber, so a CategoryItem posted while the fragment was stopped
     * arrives on the next register in onStart. Rows are redrawn only once an adapter exists, and
     * the event is then removed so it is handled once.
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

    /**
     * Requests page 0 of "home_collections" for collectionId and the stored user id, and hands the
     * result to a new HomeLoadCallback. Offline, nothing is sent and the empty panel shows the
     * no-internet message.
     */
    public final void loadHomeCollections() {
        if (contentRepo.isNetworkAvailable()) {
            new ContentLoadTask(new HomeLoadCallback(this), contentRepo.getApiRequest("home_collections",
                    0, collectionId, "", "", "",
                    creditManager.getUid(), "", "", "",
                    "", "", "", "", null)).execute(null);
        } else {
            errorMessage = getString(R.string.err_internet_not_connected);
            updateEmptyState();
        }
    }

    /**
     * Static, so it takes the fragment as an argument. If sectionKey already equals
     * AdConfig.playlistTag, the queue is kept and only the position moves: tapping row 3 of the
     * list already queued just sets playPosition to 3 before the play intent is sent.
     */
    public static void startPlayback(HomeFragment fragment, int position) {
        AdConfig.isRadio = true;
        // Replace the player queue only when switching to another list
        if (!AdConfig.playlistTag.equals(fragment.sectionKey)) {
            AdConfig.playList.clear();
            AdConfig.addToPlaylist(fragment.items);
            AdConfig.playlistTag = fragment.sectionKey;
            AdConfig.playlistChanged = true;
        }
        AdConfig.playPosition = position;
        Intent intent = new Intent(fragment.getActivity(), PlayerService.class);
        intent.setAction("action.ACTION_PLAY");
        fragment.requireActivity().startService(intent);
    }

    /**
     * With items, shows the list and hides the spinner. With none, hides both and shows a freshly
     * inflated empty row carrying errorMessage and a retry handler.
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
            // Drops any earlier empty row so that repeated calls, such as failed retries, leave
            // exactly one.
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View emptyView = inflater.inflate(R.layout.row_empty, null);
            TextView emptyMessage = emptyView.findViewById(R.id.tv_empty_msg);
            emptyMessage.setText(errorMessage);
            emptyView.findViewById(R.id.ll_empty_try).setOnClickListener(new ClickHandler(6, this, emptyView));
            emptyContainer.addView(emptyView);
        }
    }
}
