/*
 * Shows the newest stations page by page and starts playback from them. onCreateView builds the
 * helpers, wires two scroll listeners and the fab, and requests the first page. Callback appends
 * each page to items, creates the adapter once, and only notifies it afterwards. The public page
 * counter and flags are the state the scroll listeners, given this fragment, read and set to
 * decide when loadLatest runs again. The static helpers take the fragment and views as arguments
 * and keep no state of their own.
 */
package app.radio.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.startapp.sdk.ads.nativead.NativeAdPreferences;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

import api.ApiClient;
import app.adapters2.OnItemActionListener;
import app.adapters2.RadioListAdapter;
import app.callbacks.RadioListCallback;
import app.callbacks2.CompositeCallback;
import app.handlers.ActionHandler;
import app.online.malawi.radio1.R;
import app.profile.ContentLoadTask;
import app.storage.AppStateHelper;
import app.ui.ClickHandler;
import app.ui.SearchMenuProvider;
import config.AdConfig;
import dialog.DialogUtils;
import items.CategoryItem;
import lantevik.landalia.activity.PlayerService;
import model.RadioItem;

/**
 * The latest stations tab ("get_latest", newest first, 10 per page). The next page is requested
 * when the list is scrolled to its end (LoadMoreListener 2 -> SwitchRunnable 8 sets
 * pendingRefresh); an empty page ends paging. Its play queue tag is "FragmentLatest".
 */
public class LatestFragment extends Fragment {
    public static final String QUEUE_TAG = "FragmentLatest";

    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public FloatingActionButton fab;
    public FrameLayout emptyContainer;
    public RadioListAdapter adapter;
    public ArrayList<RadioItem> items = new ArrayList<>();
    public String errorMessage;
    public AppStateHelper creditManager;
    public ApiClient contentRepo;
    /**
     * This is the page to request next. It starts at 1 and advances only after a non-empty page
     * has been added.
     */
    public int page = 1;
    /** reachedEnd: an empty page came back; isLoading: a request runs; pendingRefresh: it is a further page. */
    public Boolean reachedEnd = false, isLoading = false, pendingRefresh = false;
    /**
     * Receives the row position whenever spendCredit unlocks a premium row, either directly or
     * through the reward ad.
     */
    public final ActionHandler creditAction = new ActionHandler(this, 23);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_latest, container, false);
        creditManager = new AppStateHelper(getActivity(), 26);
        contentRepo = new ApiClient(getActivity(), new LatestListener(this));
        emptyContainer = rootView.findViewById(R.id.fl_empty);
        fab = rootView.findViewById(R.id.fab);
        progressBar = rootView.findViewById(R.id.pb);
        recyclerView = rootView.findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addOnScrollListener(new LoadMoreListener(this, layoutManager, 2));
        recyclerView.addOnScrollListener(new LatestScrollListener(this, layoutManager));
        fab.setOnClickListener(new ClickDispatcher(this, 0));
        fab.hide();
        // The first page is requested as soon as the views exist.
        loadLatest();
        // The menu provider is tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        requireActivity().addMenuProvider(new SearchMenuProvider(this, 3), getViewLifecycleOwner());
        return rootView;
    }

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
        // Events reach only a started fragment. Sticky events posted while it was stopped arrive
        // at the next onStart.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public final void loadLatest() {
        // Without a network no request is sent. The error replaces the list only when items is
        // empty; otherwise the loaded rows stay visible.
        if (contentRepo.isNetworkAvailable()) {
            // isLoading is set before the task starts and cleared at the end of Callback.onEnd.
            isLoading = true;
            new ContentLoadTask(new Callback(), contentRepo.getApiRequest("get_latest", page, "", "", "", "",
                    creditManager.getUid(), "", "", "", "", "", "", "", null)).execute(null);
        } else {
            errorMessage = getString(R.string.err_internet_not_connected);
            updateEmptyState();
            isLoading = false;
        }
    }

    /** Plays the row (after the interstitial gate of LatestListener, or with a credit). */
    public final void openItem(int position) {
        playList(this, items, QUEUE_TAG, position);
    }

    /** Replaces the play queue when another list is started, then starts the player at position. */
    static void playList(Fragment fragment, ArrayList<RadioItem> list, String tag, int position) {
        // Returns without doing anything when the fragment is detached, because the activity is
        // needed to start the service.
        if (fragment.getActivity() == null) {
            return;
        }
        AdConfig.isRadio = true;
        // The queue is rebuilt only when another list owns it. Playing a second row from the same
        // tab keeps the queue and only moves the position, so tapping rows 2 and then 5 here
        // rebuilds it once.
        if (!AdConfig.playlistTag.equals(tag)) {
            AdConfig.playList.clear();
            AdConfig.addToPlaylist(list);
            AdConfig.playlistTag = tag;
            AdConfig.playlistChanged = true;
        }
        // Both the queue and the position are set in AdConfig before the service starts, since the
        // intent carries only the action.
        AdConfig.playPosition = position;
        Intent intent = new Intent(fragment.getActivity(), PlayerService.class);
        intent.setAction("action.ACTION_PLAY");
        fragment.requireActivity().startService(intent);
    }

    /** Premium row of a non-subscriber: one credit plays it, with none a reward ad may earn some. */
    static void spendCredit(Fragment fragment, AppStateHelper credits, ApiClient api, ActionHandler reward, int position) {
        // Example: with 3 credits, one is spent, reward gets the position, and the toast shows 2.
        // With 0 credits, showRewardAd gets the position and the reward handler instead.
        if (credits.getRewardAdCredit() != 0) {
            credits.decrementRewardAdCredit();
            reward.onRadioPageChanged(position);
            Toast.makeText(fragment.requireActivity(), "Your Total Credit (" + credits.getRewardAdCredit() + ")", Toast.LENGTH_SHORT).show();
        } else {
            api.showRewardAd(position, reward);
        }
    }

    /** Mixes native ads into a list of at least 10 rows (placement post_native). */
    static void loadNativeAds(Fragment fragment, ApiClient api, RadioListAdapter adapter, int size,
                              NativeAd.OnNativeAdLoadedListener admob, int dispatchType) {
        // Nothing is loaded when post_native ads are disabled or the list has fewer than 10 rows.
        if (!api.isAdEnabled(fragment.requireContext(), "post_native") || size < 10) {
            return;
        }
        // AdMob requests 5 ads into the given listener. StartApp requests 3 and dispatches them
        // through NativeAdDispatcher. AppLovin and Wortise only set a flag on the adapter. Any
        // other network loads nothing.
        switch (AdConfig.adNetwork) {
            case "admob":
                new AdLoader.Builder(fragment.requireContext(), AdConfig.admobNativeId).forNativeAd(admob).build()
                        .loadAds(new AdRequest.Builder().build(), 5);
                break;
            case "startapp":
                StartAppNativeAd nativeAd = new StartAppNativeAd(fragment.requireContext());
                nativeAd.loadAd(new NativeAdPreferences().setAdsNumber(3).setAutoBitmapDownload(true).setPrimaryImageSize(2),
                        new NativeAdDispatcher(fragment, nativeAd, dispatchType));
                break;
            case "applovin":
            case "wortise":
                adapter.nativeAdsEnabled = true;
                break;
            default:
                break;
        }
    }

    /** Shows the list, or the empty row with errorMessage and a retry (ClickHandler 3). */
    public final void updateEmptyState() {
        showEmpty(this, items.isEmpty(), recyclerView, progressBar, emptyContainer, errorMessage, 3);
    }

    static void showEmpty(Fragment fragment, boolean empty, RecyclerView list, ProgressBar progress, FrameLayout emptyContainer,
                          String message, int retryKind) {
        // The progress bar is hidden here whichever view is shown.
        progress.setVisibility(View.INVISIBLE);
        if (!empty) {
            list.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            list.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // The previous empty row is removed first, so repeated errors do not stack views.
            emptyContainer.removeAllViews();
            @SuppressLint("InflateParams")
            View emptyView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.row_empty, null);
            ((TextView) emptyView.findViewById(R.id.tv_empty_msg)).setText(message);
            // The retry click passes the given kind, the fragment and the new empty view to
            // ClickHandler.
            emptyView.findViewById(R.id.ll_empty_try).setOnClickListener(new ClickHandler(retryKind, fragment, emptyView));
            emptyContainer.addView(emptyView);
        }
    }

    /** Reply of one get_latest page and the row actions of the list. */
    final class Callback implements RadioListCallback, OnItemActionListener {
        @Override
        public void onStart() {
            // The full-screen spinner shows only while nothing is loaded yet; later pages keep the
            // list visible.
            if (items.isEmpty()) {
                emptyContainer.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onEnd(String result, String status, String message, ArrayList<RadioItem> list) {
            // A reply that arrives after the fragment has left its activity is dropped before any
            // getString or view call.
            if (getActivity() == null) {
                return;
            }
            // Checked in this order: a failed request, then status "-1" for unauthorized access,
            // then an empty page meaning the end, then new rows.
            if (!result.equals("1")) {
                errorMessage = getString(R.string.err_server_not_connected);
                updateEmptyState();
            } else if (status.equals("-1")) {
                DialogUtils.showErrorDialog(requireActivity(), getString(R.string.err_unauthorized_access), message, new CompositeCallback(12));
            } else if (list.isEmpty()) {
                // An empty page after earlier ones sets reachedEnd but keeps the list, because
                // updateEmptyState shows the error only when items is empty.
                reachedEnd = true;
                errorMessage = getString(R.string.err_no_data_found);
                updateEmptyState();
            } else {
                items.addAll(list);
                // page advances only on a non-empty page, so after a failed request the same page
                // is asked for again.
                page++;
                // When this was a further page and this tab owns the play queue, the queue is
                // rebuilt from all rows so the new rows are included in order.
                if (Boolean.TRUE.equals(pendingRefresh) && AdConfig.playlistTag.equals(QUEUE_TAG)) {
                    AdConfig.playList.clear();
                    AdConfig.addToPlaylist(items);
                }
                if (adapter == null) {
                    adapter = new RadioListAdapter(requireContext(), false, items, this);
                    recyclerView.setAdapter(adapter);
                    recyclerView.scheduleLayoutAnimation();
                    // Native ads are tried only once, when the adapter is created, using the size
                    // of the first page.
                    loadNativeAds(LatestFragment.this, contentRepo, adapter, items.size(), new LatestListener(LatestFragment.this), 0);
                } else {
                    adapter.notifyDataSetChanged();
                }
                updateEmptyState();
            }
            // Every outcome past the activity check hides the spinner and clears isLoading, which
            // allows the next page to be requested.
            progressBar.setVisibility(View.GONE);
            isLoading = false;
        }

        @Override
        public void onPremiumItemClick(int position) {
            spendCredit(LatestFragment.this, creditManager, contentRepo, creditAction, position);
        }

        @Override
        public void onFreeItemClick(int position) {
            // Free rows pass their position to showInterstitialAd, with an empty second argument.
            contentRepo.showInterstitialAd(position, "");
        }
    }
}
