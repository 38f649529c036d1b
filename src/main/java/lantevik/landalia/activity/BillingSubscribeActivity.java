/*
 * Shows a screen of subscription plans. onCreate sets up the toolbar, the plan list and the terms
 * link, then calls loadPlans. When offline, loadPlans stores an error text and shows the empty
 * panel. Otherwise it sends a "subscription_list" request and hands a callback holder tagged 14 to
 * it. showEmptyView swaps the progress bar and the list for an inflated row that shows
 * errorMessage and a retry control.
 */
package lantevik.landalia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.online.malawi.radio1.R;

import app.dispatch4.TaggedCallbackHolder;

import app.storage.AppStateHelper;

import app.profile.ApiRequest;
import app.landalia.handler.PlanClickListener;

import api.ApiClient;

import utils.ActivityUtils;

import java.util.ArrayList;

public class BillingSubscribeActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    /**
     * Must be set before showEmptyView runs, because that method displays it.
     */
    public String errorMessage;
    public RecyclerView planList;
    public AppStateHelper appState;
    public ArrayList plans;
    public ApiClient apiClient;
    public TextView proceedButton;
    /**
     * Starts at -1, which is outside every list index.
     */
    public int selectedIndex = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_billing_subscribe;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }

        // The three PlanClickListener codes, 0 here, 1 for terms and 2 for retry, tell apart taps
        // handled by the same class.
        mToolbar.setNavigationOnClickListener(new PlanClickListener(this, 0));

        apiClient = new ApiClient(this);
        appState = new AppStateHelper(this, 26);
        plans = new ArrayList<>();

        progressBar = findViewById(R.id.pb);
        emptyContainer = findViewById(R.id.fl_empty);

        proceedButton = findViewById(R.id.tv_btn_proceed);

        planList = findViewById(R.id.rv_plan);
        planList.setHasFixedSize(true);
        planList.setLayoutManager(new LinearLayoutManager(this));
        planList.setFocusable(false);
        planList.setNestedScrollingEnabled(false);

        findViewById(R.id.tv_terms).setOnClickListener(new PlanClickListener(this, 1));

        // Called last because showEmptyView needs progressBar, planList and emptyContainer to be
        // bound already.
        loadPlans();
    }

    public final void loadPlans() {
        if (!apiClient.isNetworkAvailable()) {
            errorMessage = getString(R.string.err_internet_not_connected);
            showEmptyView();
        } else {
            // Only the method name is given. All other fields are zero, blank or null, and
            // execute(null) starts the request.
            new ApiRequest(
                    new TaggedCallbackHolder(this, 14),
                    apiClient.getApiRequest(
                            "subscription_list",
                            0,
                            "",
                            "", "", "", "", "", "", "",
                            "", "", "", "", null
                    )
            ).execute(null);
        }
    }

    public void showEmptyView() {
        progressBar.setVisibility(View.GONE);
        planList.setVisibility(View.GONE);

        emptyContainer.setVisibility(View.VISIBLE);
        // Old content is cleared first, so repeated calls, such as after a retry, leave a single
        // empty row.
        emptyContainer.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View viewEmpty;
        // With a null parent, the row's root layout params are not applied.
        viewEmpty = inflater.inflate(R.layout.row_empty, null);
        ((TextView) viewEmpty.findViewById(R.id.tv_empty_msg)).setText(errorMessage);
        viewEmpty.findViewById(R.id.ll_empty_try).setOnClickListener(new PlanClickListener(this, 2));
        emptyContainer.addView(viewEmpty);
    }

}
