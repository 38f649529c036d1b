/*
 * Lists radio stations for one category, country or banner, the user's favourites, or the latest
 * stations, chosen by comparing the "type" intent extra with string resources. It runs inside
 * NSoftsPlayerActivity's layout, inflating its own content into content_frame and hiding the
 * inherited drawer, bottom bar and toolbar. loadRadios builds a multipart request for the current
 * page and runs it in ContentLoadTask, with a RadioByCallback that holds this activity. The scroll
 * listeners, search listener and empty-state retry button all work through the public fields.
 * playRadio rebuilds the shared AdConfig playlist only when playlistKey differs from
 * AdConfig.playlistTag, then starts PlayerService with a play action.
 */
package lantevik.landalia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.ScreenBackCallback;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import app.adapters2.RadioListAdapter;

import app.radio.ui.LoadMoreListener;
import app.radio.ui.ClickDispatcher;

import app.storage.AppStateHelper;

import app.ui.ClickHandler;

import app.landalia.callbacks.ActionRouter;

import app.landalia.handler.RadioByCallback;
import app.landalia.handler.RadioByNativeAdListener;
import app.landalia.handler.RadioByScrollListener;

import app.profile.ContentLoadTask;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import items.CategoryItem;


import api.ApiClient;

import config.AdConfig;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("rawtypes")
public class RadioByActivity extends NSoftsPlayerActivity {

    /**
     * playlistKey identifies the list shown here. playRadio compares it with AdConfig.playlistTag to
     * decide whether the player queue gets replaced.
     */
    public String categoryId = "", itemName = "", type = "", emptyMessage, playlistKey = "";
    /**
     * Boxed flags. isPush is read through Boolean.TRUE.equals, so a null value counts as false
     * instead of failing on unboxing.
     */
    public Boolean isRefreshing = false, isLoadingMore = false, isSearching = false, isPush = false;
    /**
     * Raw list of rows. showEmptyState checks whether it is empty, and playRadio copies it into
     * the shared playlist.
     */
    public ArrayList itemList;
    public ApiClient apiHelper;
    public RadioListAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    /**
     * Starts at 1 and is sent as the page argument of every request loadRadios builds.
     */
    public int page = 1;
    public SearchView searchView;
    public FloatingActionButton fab;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frameLayout = findViewById(R.id.content_frame);
        getLayoutInflater().inflate(R.layout.activity_radio_by, frameLayout);

        // This screen shows its own toolbar_audio, so the base drawer, bottom navigation and
        // toolbar are locked or hidden while the banner area stays visible.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        bottomNavLayout.setVisibility(View.GONE);
        adViewLayout.setVisibility(View.VISIBLE);
        toolbar.setVisibility(View.GONE);

        isPush      = getIntent().getBooleanExtra("isPush", false);
        // "type" must be present: getStringExtra returns null for a missing extra, and the
        // type.equals calls below would then throw.
        type        = getIntent().getStringExtra("type");
        categoryId  = getIntent().getStringExtra("id");
        itemName    = getIntent().getStringExtra("name");

        Toolbar toolbar = findViewById(R.id.toolbar_audio);
        toolbar.setTitle(itemName);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // Assigns the appPrefs field of the parent class, which loadRadios and showEmptyState read
        // for the uid and login state.
        appPrefs    = new AppStateHelper(this, 26);

        apiHelper   = new ApiClient(this, new RadioByNativeAdListener(this));
        apiHelper.showBannerAd(adViewLayout, "category_details");

        itemList        = new ArrayList<>();
        emptyContainer  = findViewById(R.id.fl_empty);
        fab             = findViewById(R.id.fab);
        progressBar     = findViewById(R.id.pb);
        recyclerView    = findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setNestedScrollingEnabled(false);
        // Two scroll listeners share one layout manager, so both see the same scroll position.
        recyclerView.addOnScrollListener(new LoadMoreListener(this, linearLayoutManager, 11));
        recyclerView.addOnScrollListener(new RadioByScrollListener(this, linearLayoutManager));

        fab.setOnClickListener(new ClickDispatcher(this, 22));

        // Favourites need a logged-in user. Otherwise no request is sent and the empty state shows
        // the login-required message.
        if (type.equals(getString(R.string.favourite))) {
            if (appPrefs.isLoggedIn()) {
                loadRadios();
            } else {
                emptyMessage = getString(R.string.err_login_required);
                showEmptyState();
            }
        } else {
            loadRadios();
        }

        // Registered with this activity as lifecycle owner, so the callback is removed
        // automatically when the activity is destroyed.
        ScreenBackCallback backCallback = new ScreenBackCallback(this, 3);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);

        MenuItem searchItem = menu.findItem(R.id.menu_search);
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        searchView = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        if (searchView != null) {
            // The query listener is the searchListener field, an ActionRouter that holds this
            // activity.
            searchView.setOnQueryTextListener(searchListener);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * As a sticky subscriber it also gets the last posted CategoryItem when it registers. Removing
     * the event after refreshing the adapter stops that same event being delivered again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEquilizerChange(CategoryItem categoryItem) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        EventBus.getDefault().removeStickyEvent(categoryItem);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Runs handleBack and then still returns whatever the superclass returns for the item.
            handleBack();
        }
        return super.onOptionsItemSelected(item);
    }

    public final ActionRouter searchListener = new ActionRouter(this, 18);

    /**
     * Each type picks an action name and a playlistKey. For example, type categories with name
     * "Jazz" gives key "catJazz" and "cat_radio" with categoryId in the fourth argument. The
     * banner type puts categoryId in the third argument instead, and favourites adds "radio" as
     * the fourteenth.
     */
    public final void loadRadios(){
        if (apiHelper.isNetworkAvailable()) {
            MultipartBody requestBody = null;
            if (type.equals(getString(R.string.categories))) {
                playlistKey = "cat" + itemName;
                requestBody = apiHelper.getApiRequest(
                        "cat_radio", page, "", categoryId, "", "", appPrefs.getUid(),
                        "", "", "", "", "", "", "", null
                );
            } else if (type.equals(getString(R.string.countries))){
                playlistKey = "cun" + itemName;
                requestBody = apiHelper.getApiRequest(
                        "cou_radio", page, "", categoryId, "", "", appPrefs.getUid(),
                        "", "", "", "", "", "", "", null
                );
            }else if (type.equals(getString(R.string.banner))){
                playlistKey = "banner" + itemName;
                requestBody = apiHelper.getApiRequest(
                        "banner_radio", page, categoryId, "", "", "", appPrefs.getUid(),
                        "", "", "", "", "", "", "", null
                );
            } else if (type.equals(getString(R.string.favourite))){
                playlistKey = "favourite" + itemName;
                requestBody = apiHelper.getApiRequest(
                        "get_favourite", page, "", "", "", "", appPrefs.getUid(),
                        "", "", "", "", "", "", "radio", null
                );
            }else {
                // Any unmatched type loads the latest list. Its key has no item name, so every
                // latest view shares one playlist tag.
                playlistKey = "latest";
                requestBody = apiHelper.getApiRequest(
                        "get_latest", page, "", "", "", "", appPrefs.getUid(),
                        "", "", "", "", "", "", "", null
                );
            }
            new ContentLoadTask(new RadioByCallback(this), requestBody).execute(null);
        } else {
            emptyMessage = getString(R.string.err_internet_not_connected);
            // Offline, the message is shown through showEmptyState, which still shows the list if
            // it already has rows.
            showEmptyState();
        }
    }

    public final void handleBack() {
        // An expanded player panel is collapsed first, and the screen stays open.
        if (slidingLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else if (Boolean.TRUE.equals(isPush)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * If playlistKey is "catJazz" and AdConfig.playlistTag is already "catJazz", only the position
     * changes and the queue is kept. Otherwise the queue is replaced with itemList and
     * playlistChanged is set. isRadio is set on every call.
     */
    public final void playRadio(int pos) {
        AdConfig.isRadio = true;
        if (!AdConfig.playlistTag.equals(playlistKey)) {
            AdConfig.playList.clear();
            AdConfig.addToPlaylist(itemList);
            AdConfig.playlistTag = playlistKey;
            AdConfig.playlistChanged = true;
        }
        AdConfig.playPosition = pos;

        // The service receives only the action; the position and queue are passed through AdConfig
        // fields set just above.
        Intent startIntent = new Intent(this, PlayerService.class);
        startIntent.setAction("action.ACTION_PLAY");
        startService(startIntent);
    }

    /**
     * With rows, it shows the list and hides the spinner and the empty view.
     */
    public final void showEmptyState(){
        if (!itemList.isEmpty( )){
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            emptyContainer.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            // Old views are cleared before inflating, so repeated calls show a single empty row.
            // It is inflated with a null parent, hence the lint suppression.
            emptyContainer.removeAllViews();
            @SuppressLint("InflateParams")
            View emptyView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            TextView tvEmptyMsg = emptyView.findViewById(R.id.tv_empty_msg);
            tvEmptyMsg.setText(emptyMessage);
            // For favourites while logged out, the text and icon change to a login prompt.
            if (type.equals(getString(R.string.favourite)) && !appPrefs.isLoggedIn()) {
                TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
                tvEmpty.setText(getString(R.string.login));
                ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
                ivEmpty.setImageResource(R.drawable.ic_login);
            }
            // The retry row's ClickHandler receives both this activity and the inflated view.
            emptyView.findViewById(R.id.ll_empty_try).setOnClickListener(new ClickHandler(15, this, emptyView));
            emptyContainer.addView(emptyView);
        }
    }
}
