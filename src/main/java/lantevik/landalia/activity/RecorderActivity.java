/*
 * Shows a list of recordings and a bar with device storage usage. onCreate sets up the toolbar,
 * list and storage views, then runs ActionTask with this activity in the background.
 * showEmptyState switches between the list and a freshly inflated row_empty view with a retry
 * handler. updateStorageInfo is static and takes the activity as a parameter. It reads free and
 * total bytes with StatFs and either sets the bar directly or posts a StorageBarAnimation on the
 * main-thread handler. onDestroy stops RecorderPlayer audio before the activity is torn down.
 */
package lantevik.landalia.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.ScreenBackCallback;
import androidx.nemosofts.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.StorageBarAnimation;

import app.online.malawi.radio1.R;

import app.ui.ClickHandler;

import app.radio.ui.ClickDispatcher;

import app.radio.ActionTask;
import app.radio.RecorderPlayer;

import api.ApiClient;

import utils.ActivityUtils;

import java.util.ArrayList;

import app.adapters2.RecorderAdapter;

public class RecorderActivity extends AppCompatActivity {

    public ArrayList items;
    public RecorderAdapter adapter;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public FrameLayout emptyContainer;
    public TextView usedStorageText, totalStorageText;
    public ProgressBar storageProgress;
    /**
     * Bound to the main looper, so runnables posted by updateStorageInfo run on the UI thread and
     * can touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reset to 0 in updateStorageInfo just before each animated update is posted.
     */
    public int storageCheckCount = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_recorder;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setupWindow(RecorderActivity.this);
        ActivityUtils.setupSystemBars(RecorderActivity.this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 23));

        items           = new ArrayList<>();
        progressBar     = findViewById(R.id.pb);
        emptyContainer  = findViewById(R.id.fl_empty);
        storageProgress = findViewById(R.id.pb_data);
        // A max of 100 lets the progress value be a plain percentage.
        storageProgress.setMax(100);
        usedStorageText = findViewById(R.id.tv_used_data);
        totalStorageText = findViewById(R.id.tv_total_data);

        recyclerView     = findViewById(R.id.rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The task is given this activity and code 2, and is started after the list and storage
        // views are bound.
        new ActionTask(RecorderActivity.this, 2).execute(null);

        LinearLayout adview = findViewById(R.id.ll_adView);
        new ApiClient(this).showBannerAd(adview, "");

        ScreenBackCallback backCallback = new ScreenBackCallback(this, 4);
        getOnBackPressedDispatcher().addCallback(this, backCallback);
    }

    @Override
    public final void onDestroy() {
        // Audio is stopped before super.onDestroy, while the activity is still intact.
        RecorderPlayer.stopAudio();
        super.onDestroy();
    }

    public final void showEmptyState(){
        // With items it shows the list; otherwise it shows one freshly inflated empty row.
        if (!items.isEmpty( )){
            recyclerView.setVisibility(View.VISIBLE);
            emptyContainer.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            emptyContainer.removeAllViews();
            @SuppressLint("InflateParams")
            View emptyView = ((LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            emptyView.findViewById(R.id.ll_empty_try).setOnClickListener(new ClickHandler(16, this, emptyView));
            emptyContainer.addView(emptyView);
        }
    }

    public static void updateStorageInfo(RecorderActivity activity, Boolean isFirstTime) {
        try {
            StatFs stat     = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long freeBytes  = stat.getAvailableBytes();
            long totalBytes = stat.getTotalBytes();
            // Uses integer percent with truncation. For example, 32 GB free of 128 GB gives 25. A
            // zero total throws ArithmeticException, which is caught below and hides the storage
            // row.
            int freePercent = (int) ((freeBytes * 100) / totalBytes);

            // Only an explicit false animates; true or null takes the else branch and sets the bar
            // at once.
            if (Boolean.FALSE.equals(isFirstTime)) {
                activity.storageCheckCount = 0;
                // The animation receives the free percentage, while the direct branch sets the
                // used share: 100 - 25 = 75 in the example above.
                activity.handler.postDelayed(new StorageBarAnimation(activity, freePercent, 4), 10);
            } else {
                activity.storageProgress.setProgress(100 - freePercent);
            }

            // 1024 * 1024 * 1024 is 2^30 and fits in an int; the division is done in double.
            double availableSizeGB = (double) freeBytes / (1024 * 1024 * 1024);
            double totalSizeGB = (double) totalBytes / (1024 * 1024 * 1024);

            // String.format uses the default locale, so the decimal separator can be a comma.
            activity.usedStorageText.setText(String.format("%.2f GB", availableSizeGB) + " Available Storage");
            activity.totalStorageText.setText(String.format("%.2f GB", totalSizeGB) +" total . Internal Storage");
            activity.findViewById(R.id.ll_storage).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            activity.findViewById(R.id.ll_storage).setVisibility(View.GONE);
        }
    }
}
