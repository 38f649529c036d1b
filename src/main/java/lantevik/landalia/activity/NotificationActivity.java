/*
 * Shows the user's notifications as a paged list with a banner ad below. onCreate sets up the
 * toolbar and the list, attaches a LoadMoreListener, and requests the first page.
 * loadNotifications sends a "get_notification" request for the current page and the stored user id
 * through LoadNotification, whose results go to a LoadListener bound to this activity. When there
 * is no network it switches to the empty view with a no-internet message. updateEmptyView shows
 * either the list or a freshly inflated empty row whose retry area calls loadNotifications again.
 */
package lantevik.landalia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.NotificationAdapter;

import app.online.malawi.radio1.R;

import asynctask.LoadNotification;

import app.storage.AppStateHelper;

import app.radio.ui.LoadMoreListener;

import java.util.ArrayList;

import loader.LoadListener;

import utils.ActivityUtils;

import api.ApiClient;

public class NotificationActivity extends AppCompatActivity {

    /**
     * Sent as the page number in each request; it starts at 1.
     */
    public int page = 1;
    public Boolean isLoading = false;
    public Boolean isOver = false;
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    /**
     * Raw list backing the adapter; updateEmptyView chooses between the list and the empty view by
     * whether it is empty.
     */
    public ArrayList items;
    public ProgressBar progressBar;
    public FrameLayout emptyLayout;
    /**
     * Starts as the no-notification text; loadNotifications replaces it with the no-internet text
     * when offline.
     */
    public String emptyMessage;
    public AppStateHelper settings;
    public ApiClient helper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);

        // Set up the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The toolbar's up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        helper = new ApiClient(this);
        settings = new AppStateHelper(this, 26);
        items = new ArrayList<>();
        emptyMessage = getString(R.string.no_notification);

        emptyLayout = findViewById(R.id.fl_empty);
        recyclerView = findViewById(R.id.rv);
        progressBar = findViewById(R.id.pb);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Passes this activity and the layout manager so the listener can request further pages
        // while scrolling.
        recyclerView.addOnScrollListener(new LoadMoreListener(this, linearLayoutManager, 9));

        // Fetch notifications
        loadNotifications();

        LinearLayout adContainer = findViewById(R.id.ll_adView);
        helper.showBannerAd(adContainer,"");
    }

    public final void loadNotifications(){
        if (helper.isNetworkAvailable()) {
            // Uses the current page and the uid from settings; all other request fields are empty
            // strings and the last is null.
            new LoadNotification(new LoadListener(this, 13), helper.getApiRequest(
                    "get_notification", page, "", "", "", "", settings.getUid(), "", "", "", ""
                    , "", "", "", null
            )).execute(null);
        } else {
            emptyMessage = getString(R.string.err_internet_not_connected);
            updateEmptyView();
        }
    }

    public final void updateEmptyView() {
        // The progress bar ends up INVISIBLE in both branches, so loading has finished whichever
        // view is shown.
        if (!items.isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            // Cleared before inflating so repeated calls do not stack several empty rows; the row
            // is inflated with no parent, hence the lint suppression.
            emptyLayout.removeAllViews();
            @SuppressLint("InflateParams") View emptyView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);

            TextView textViewEmptyMsg = emptyView.findViewById(R.id.tv_empty_msg);
            textViewEmptyMsg.setText(emptyMessage);

            LinearLayout linearLayoutEmptyTry = emptyView.findViewById(R.id.ll_empty_try);
            // Retry simply repeats the request with the current page.
            linearLayoutEmptyTry.setOnClickListener(v -> loadNotifications());
            emptyLayout.addView(emptyView);
        }
    }
}
