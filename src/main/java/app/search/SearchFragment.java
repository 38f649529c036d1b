/*
 * Runs one combined search for the shared search text and shows the results in a vertical list.
 * loadSearchResults sends a single get_search request through a RequestTask whose listener is a
 * ViewHandler built with this fragment. updateEmptyView swaps the list for a retry panel when
 * items is empty. While the fragment is started it is registered on the default EventBus; a sticky
 * CategoryItem event makes the nested radio adapter redraw and is then removed.
 */
package app.search;

import app.bridge.ViewHandler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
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

import app.online.malawi.radio1.R;

import app.adapters2.HomeSectionAdapter;
import app.profile.RequestTask;
import app.ui.SearchMenuProvider;
import com.google.android.material.navigation.e_2;
import config.AdConfig;
import api.ApiClient;
import org.greenrobot.eventbus.EventBus;
import items.CategoryItem;

import java.util.ArrayList;

import lantevik.landalia.activity.MainActivity;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends Fragment {

    public ApiClient loader;
    /**
     * Raw list that updateEmptyView only tests for emptiness; each onCreateView replaces it with a
     * new empty one.
     */
    public ArrayList items;
    public String errorMessage;

    public HomeSectionAdapter searchAdapter;

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public RecyclerView recyclerView;

    public final e_2 queryListener = new e_2(this, 2);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This uses the home layout, so the ids are pb_home and rv_home, not the pb and rv of the
        // paged search screens.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Built without a click listener, unlike the paged search screens.
        loader = new ApiClient(requireActivity());
        items = new ArrayList<>();

        ((MainActivity) requireActivity()).getSupportActionBar().setTitle(getString(R.string.search));
        ((MainActivity) requireActivity()).updateToggleViews(5);

        progressBar = view.findViewById(R.id.pb_home);
        emptyContainer = view.findViewById(R.id.fl_empty);
        recyclerView = view.findViewById(R.id.rv_home);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        loadSearchResults();

        requireActivity().addMenuProvider(new SearchMenuProvider(this, 8), getViewLifecycleOwner());

        return view;
    }

    public final void loadSearchResults() {
        // When offline, the connection error is shown and no task is created.
        if (!loader.isNetworkAvailable()) {
            errorMessage = getString(R.string.err_internet_not_connected);
            updateEmptyView();
            return;
        }

        ViewHandler resultHandler = new ViewHandler(this, 26);
        // Page 0, and an empty fourteenth argument where the paged screens pass their page and
        // search; the search text is the only other filled value.
        MultipartBody requestBody = loader.getApiRequest("get_search",0,"", "",
                AdConfig.searchText, "", "", "", "", "", "", "", "", "", null);
        // A new task is created per call, and its result list, message, listener and body are all
        // set before execute.
        RequestTask requestTask = new RequestTask(1);
        requestTask.items = new ArrayList<>();
        requestTask.message = "";
        requestTask.listener = resultHandler;
        requestTask.requestBody = requestBody;
        requestTask.execute(null);
    }

    public final void updateEmptyView() {
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            emptyContainer.removeAllViews();
            LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams") View rowEmpty = inflater.inflate(R.layout.row_empty, null);
            ((TextView) rowEmpty.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
            rowEmpty.findViewById(R.id.ll_empty_try).setOnClickListener(v -> loadSearchResults());
            emptyContainer.addView(rowEmpty);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Registering here delivers any sticky event posted while the screen was stopped, and
        // unregistering in onStop limits delivery to the started period.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Runs on the main thread, so the adapter can be notified directly.
     */
    @org.greenrobot.eventbus.Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(CategoryItem event) {
        // Update adapter datasets
        if (searchAdapter != null) {
            try {
                // When the nested radio adapter does not exist yet, only the event is cleared.
                if (searchAdapter.radioAdapter != null) {
                    searchAdapter.radioAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                Log.e("AdapterSearch", "Error onEqualizerChange", e);
            }
        }
        // Removed after handling, so returning to this screen does not deliver the same event
        // again.
        EventBus.getDefault().removeStickyEvent(event);
    }
}
