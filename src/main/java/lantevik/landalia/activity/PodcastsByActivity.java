/*
 * Lists the episodes of one podcast, chosen by the intent extras "id" and "name", inside the
 * player base layout. The drawer is locked, the bottom navigation and base toolbar are hidden, and
 * a separate toolbar is shown. loadPodcasts sends "get_podcasts_by" for the current page, podcast
 * id and stored user id through ContentLoadTask, whose results go to an ActionRouter bound to this
 * activity; offline it shows an empty view with a retry. Sticky EqualizerChange events redraw the
 * rows, the menu offers a SearchView, and back collapses an expanded player panel before
 * finishing.
 */
package lantevik.landalia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters2.EpisodeAdapter;

import app.online.malawi.radio1.R;

import app.profile.ContentLoadTask;

import callback.ActivityCallbacks;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.e_2;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.storage.AppStateHelper;

import event.EqualizerChange;

import app.radio.ui.LoadMoreListener;

import app.landalia.handler.PodcastClickListener;
import app.landalia.handler.PodcastAdListener;
import app.landalia.handler.PodcastScrollListener;

import java.util.ArrayList;

import app.landalia.callbacks.ActionRouter;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import api.ApiClient;

@SuppressLint("SetTextI18n")
public class PodcastsByActivity extends NSoftsPlayerActivity {
    public Boolean isLoading = false, isRefreshing = false, isLoaded = false;
    public final Boolean launchedFromMain = false;
    public RecyclerView recyclerView;
    public EpisodeAdapter adapter;
    public ArrayList items;
    public ProgressBar progressBar;
    public String emptyMessage;
    public int page = 1;
    public SearchView searchView;
    public FrameLayout emptyLayout;
    public FloatingActionButton fab;
    /**
     * cacheKey is "podcasts" followed by the name, for example "podcastsJazz"; a missing name
     * extra yields "podcastsnull".
     */
    public String cacheKey = "", podcastId = "", podcastName = "";
    /**
     * Created once at field initialisation and attached to the SearchView each time the options
     * menu is built.
     */
    public final ActivityCallbacks searchListener = new ActivityCallbacks(this, 19);

    @SuppressLint({"NotifyDataSetChanged", "UseCompatLoadingForDrawables"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentFrameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_podcasts_by, contentFrameLayout);

        // Adjusts views inherited from the base layout: the drawer cannot be opened, the bottom
        // navigation is hidden, the ad area is shown, and the base toolbar gives way to
        // toolbar_audio.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bottomNavLayout.setVisibility(View.GONE);
        adViewLayout.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);

        podcastId = getIntent().getStringExtra("id");
        podcastName = getIntent().getStringExtra("name");
        cacheKey = "podcasts" + podcastName;

        // This local toolbar shadows the inherited toolbar field that was hidden above.
        Toolbar toolbar = findViewById(R.id.toolbar_audio);
        toolbar.setTitle(podcastName);

        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Replaces the inherited appPrefs and helper; this helper is built with a
        // PodcastAdListener bound to this activity.
        appPrefs = new AppStateHelper(this, 26);
        helper = new ApiClient(this, new PodcastAdListener(this));

        helper.showBannerAd(adViewLayout,"");

        items = new ArrayList<>();

        emptyLayout = findViewById(R.id.fl_empty);
        fab = findViewById(R.id.fab);
        progressBar = findViewById(R.id.pb);
        recyclerView = findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Two scroll listeners share the same layout manager: LoadMoreListener and
        // PodcastScrollListener.
        recyclerView.addOnScrollListener(new LoadMoreListener(this, linearLayoutManager, 10));
        recyclerView.addOnScrollListener(new PodcastScrollListener(this, linearLayoutManager));

        // Both buttons use PodcastClickListener, told apart by the 0 or 1 argument.
        fab.setOnClickListener(new PodcastClickListener(this, 0));

        loadPodcasts();

        findViewById(R.id.fab_d).setOnClickListener(new PodcastClickListener(this, 1));

        // Add callback for handling back button presses
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPress();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    public final void loadPodcasts() {
        if (helper.isNetworkAvailable()) {
            // Recomputed on every load from the current podcastName.
            cacheKey = "podcasts" + podcastName;
            e_2 userIdDecoder = new e_2(this, 14);
            SharedPreferences sharedPreferences = getSharedPreferences("APPLICATION_ID_app_settings", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            // The uid is read from "APPLICATION_ID_app_settings" with "" as the default, then
            // passed through userIdDecoder.decrypt before it goes into the request.
            MultipartBody requestBody = helper.getApiRequest("get_podcasts_by", page, podcastId, "",
                    "", "", userIdDecoder.decrypt(sharedPreferences.getString("uid", "")), "", "", "", "", "", "", "", null);
            new ContentLoadTask(new ActionRouter(this, 15), requestBody).execute(null);
        } else {
            emptyMessage = getString(R.string.err_internet_not_connected);
            updateEmptyView();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEquilizerChange(EqualizerChange event){
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // Shown in the bar when there is room, and collapsible into the search field.
        menu.findItem(R.id.menu_search).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // The action view can be null, so the query listener is attached only when it exists.
        if (searchView != null) {
            searchView.setOnQueryTextListener(searchListener);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Home runs the back logic, but the item is still passed on to super and not consumed
        // here.
        if (item.getItemId() == android.R.id.home){
            handleBackPress();
        }
        return super.onOptionsItemSelected(item);
    }

    // Handler method for managing back presses
    public final void handleBackPress() {
        // An expanded player panel is collapsed first; only a second back press leaves the screen.
        if (slidingLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            if (Boolean.TRUE.equals(launchedFromMain)) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                finish();
            }
        }
    }

    public final void updateEmptyView() {
        // Same layout switch as in the notification list: the progress bar is hidden in both
        // branches.
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Cleared before adding a new empty row so repeated calls leave only one.
            emptyLayout.removeAllViews();
            @SuppressLint("InflateParams")
            View emptyView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);

            TextView textViewEmptyMsg = emptyView.findViewById(R.id.tv_empty_msg);
            textViewEmptyMsg.setText(emptyMessage);

            LinearLayout linearLayoutEmptyTry = emptyView.findViewById(R.id.ll_empty_try);
            // Retry calls loadPodcasts again with the current page and podcast id.
            linearLayoutEmptyTry.setOnClickListener(v -> loadPodcasts());
            emptyLayout.addView(emptyView);
        }
    }
}
