/*
 * Turns the stored recent-station ids into a paged list. loadRecently reads the ids once and
 * requests the station rows through ContentLoadTask. Callback.onEnd then orders those rows by the
 * stored ids into recentStations, and showNextPage copies the next slice of it into items, which
 * the adapter shows. items, recentStations, reachedEnd and isLoading are state shared with the
 * scroll listeners, and reloadRecently resets all of them together. Row taps go through Callback
 * to the credit or interstitial path, and a sticky EventBus event, received only between onStart
 * and onStop, redraws the rows.
 */
package app.radio.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiClient;
import app.adapters2.OnItemActionListener;
import app.adapters2.RadioListAdapter;
import app.callbacks.RadioListCallback;
import app.callbacks2.CompositeCallback;
import app.handlers.ActionHandler;
import app.online.malawi.radio1.R;
import app.profile.ContentLoadTask;
import app.storage.AppStateHelper;
import app.ui.SearchMenuProvider;
import config.AdConfig;
import data.RecentDatabase;
import dialog.DialogUtils;
import items.CategoryItem;
import model.RadioItem;

/**
 * Recently played stations, newest first. The player stores only station ids (RecentDatabase);
 * they are resolved against the station rows of the server ("get_latest", page 0 = all rows with
 * the user's favourite flags) and shown 10 at a time as the list is scrolled (LoadMoreListener 4
 * -> SwitchRunnable 10). Ids the server no longer lists are skipped. Play queue tag
 * "FragmentRecently".
 */
public class RecentlyFragment extends Fragment {
    public static final String QUEUE_TAG = "FragmentRecently";
    static final int PAGE_SIZE = 10;

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public FrameLayout emptyContainer;
    public RadioListAdapter adapter;
    /**
     * The rows on screen and the list the adapter holds. It is always a prefix of recentStations
     * and grows by one PAGE_SIZE slice per showNextPage.
     */
    public ArrayList<RadioItem> items = new ArrayList<>();
    /** All recent stations in played order; null until resolved. */
    public ArrayList<RadioItem> recentStations;
    public String errorMessage;
    public AppStateHelper creditManager;
    public ApiClient contentRepo;
    /**
     * isLoading is true from the start of loadRecently until a page is shown or the load ends in
     * an error. reachedEnd is set by showNextPage once the last slice is shown.
     */
    public Boolean reachedEnd = false, isLoading = false, pendingRefresh = false;
    public final ActionHandler creditAction = new ActionHandler(this, 24);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        creditManager = new AppStateHelper(getActivity(), 26);
        contentRepo = new ApiClient(getActivity(), new RecentAdCallback(this));
        emptyContainer = rootView.findViewById(R.id.fl_empty);
        fab = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.pb);
        recyclerView = rootView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new LoadMoreListener(this, layoutManager, 4));
        recyclerView.addOnScrollListener(new RecentScrollListener(this, layoutManager));
        fab.setOnClickListener(new ClickDispatcher(this, 1));
        fab.hide();
        // Runs only after every view is bound, because the no-ids and offline paths reach
        // showNextPage or updateEmptyState at once, and these use recyclerView and the other
        // views.
        loadRecently();
        // Tied to the view lifecycle, so the search menu is removed when this view is destroyed.
        requireActivity().addMenuProvider(new SearchMenuProvider(this, 5), getViewLifecycleOwner());
        return rootView;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(CategoryItem item) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Removing the sticky event stops it from being delivered again at the next register in
        // onStart.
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

    /** Shows the next page; the first call resolves the stored ids first. */
    public final void loadRecently() {
        // Set before either path, so it is cleared only when a page is shown or the load ends in
        // an error.
        isLoading = true;
        if (recentStations != null) {
            showNextPage();
            return;
        }
        // The ids are read and the database is closed before any network work. Their stored order
        // is the played order that recentStations keeps.
        RecentDatabase db = new RecentDatabase(requireContext());
        ArrayList<String> ids = db.getRecentIds();
        db.close();
        // With no stored ids, an empty resolved list lets showNextPage show the no-data message
        // without sending any request.
        if (ids.isEmpty()) {
            recentStations = new ArrayList<>();
            showNextPage();
        } else if (contentRepo.isNetworkAvailable()) {
            // The reply goes to a Callback holding these ids, which onEnd uses to pick and order
            // the returned rows.
            new ContentLoadTask(new Callback(ids), contentRepo.getApiRequest("get_latest", 0, "", "", "", "",
                    creditManager.getUid(), "", "", "", "", "", "", "", null)).execute(null);
        } else {
            errorMessage = getString(R.string.err_internet_not_connected);
            updateEmptyState();
            isLoading = false;
        }
    }

    /** Starts over from the stored ids (retry of the empty row). */
    public final void reloadRecently() {
        items.clear();
        recentStations = null;
        // Dropping the adapter makes the next showNextPage build a fresh one and request native
        // ads again.
        adapter = null;
        reachedEnd = false;
        pendingRefresh = false;
        loadRecently();
    }

    @SuppressLint("NotifyDataSetChanged")
    final void showNextPage() {
        int from = items.size();
        // Example: with 23 resolved stations and 20 shown, from is 20 and to is 23, so three rows
        // are added and reachedEnd becomes true. A further call has from equal to to, so it only
        // sets the no-data message and passes it to updateEmptyState with a non-empty list.
        int to = Math.min(from + PAGE_SIZE, recentStations.size());
        if (from >= to) {
            reachedEnd = true;
            errorMessage = getString(R.string.err_no_data_found);
        } else {
            items.addAll(recentStations.subList(from, to));
            reachedEnd = to >= recentStations.size();
            // The shared play queue is rebuilt from every shown row, but only when a refresh is
            // pending and the queue currently belongs to this screen.
            if (Boolean.TRUE.equals(pendingRefresh) && AdConfig.playlistTag.equals(QUEUE_TAG)) {
                AdConfig.playList.clear();
                AdConfig.addToPlaylist(items);
            }
            if (adapter == null) {
                Callback callback = new Callback(null);
                adapter = new RadioListAdapter(requireContext(), false, items, callback);
                recyclerView.setAdapter(adapter);
                recyclerView.scheduleLayoutAnimation();
                // Native ads are requested once per adapter, and are sized by the full resolved
                // count rather than by the shown page.
                LatestFragment.loadNativeAds(this, contentRepo, adapter, recentStations.size(), new RecentAdCallback(this), 1);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
        updateEmptyState();
        isLoading = false;
    }

    /** Plays the row (after the interstitial gate of RecentAdCallback, or with a credit). */
    public final void playItem(int position) {
        LatestFragment.playList(this, items, QUEUE_TAG, position);
    }

    public final void updateEmptyState() {
        LatestFragment.showEmpty(this, items.isEmpty(), recyclerView, progressBar, emptyContainer, errorMessage, 5);
    }

    /** Reply of the station rows the ids are resolved against, and the row actions of the list. */
    final class Callback implements RadioListCallback, OnItemActionListener {
        final ArrayList<String> ids;

        Callback(ArrayList<String> ids) {
            this.ids = ids;
        }

        @Override
        public void onStart() {
            emptyContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onEnd(String result, String status, String message, ArrayList<RadioItem> list) {
            // The reply can arrive after the fragment is detached. Returning first avoids
            // getString and requireActivity, which need the fragment to be attached.
            if (getActivity() == null) {
                return;
            }
            isLoading = false;
            // Any result other than "1" means the request or its parsing failed. A status of "-1"
            // leaves the list untouched and only shows the unauthorized dialog.
            if (!result.equals("1")) {
                errorMessage = getString(R.string.err_server_not_connected);
                updateEmptyState();
            } else if (status.equals("-1")) {
                progressBar.setVisibility(View.GONE);
                DialogUtils.showErrorDialog(requireActivity(), getString(R.string.err_unauthorized_access), message, new CompositeCallback(12));
            } else {
                // If the server lists one id twice, the later row wins. Example: stored ids [b, a,
                // x] and server rows [a, b] give recentStations [b, a], and x is dropped. An id
                // stored twice shows its station twice.
                HashMap<String, RadioItem> byId = new HashMap<>();
                for (RadioItem item : list) {
                    byId.put(item.id, item);
                }
                recentStations = new ArrayList<>();
                for (String id : ids) {
                    RadioItem item = byId.get(id);
                    if (item != null) {
                        recentStations.add(item);
                    }
                }
                showNextPage();
            }
        }

        @Override
        public void onPremiumItemClick(int position) {
            // Premium rows go through spendCredit with the shared creditAction and this row's
            // position.
            LatestFragment.spendCredit(RecentlyFragment.this, creditManager, contentRepo, creditAction, position);
        }

        @Override
        public void onFreeItemClick(int position) {
            // The row position is passed on to the interstitial call together with an empty second
            // argument.
            contentRepo.showInterstitialAd(position, "");
        }
    }
}
