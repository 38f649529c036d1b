/*
 * Shows a web page whose address and title arrive as the "web_url" and "page_title" extras.
 * loadPage loads the address into the WebView. When ApiClient reports no network, it hides the
 * WebView and shows an empty-state view whose retry row gets WebClickListener code 1. System back
 * presses go to backCallback, registered with the dispatcher. The up item goes through goBack,
 * which steps back through the WebView history before closing.
 */
package lantevik.landalia.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.ScreenBackCallback;
import androidx.nemosofts.AppCompatActivity;

import app.online.malawi.radio1.R;

import com.adcolony.sdk.WebProgressClient;

import api.ApiClient;

import utils.ActivityUtils;

import java.util.Objects;

import app.landalia.handler.WebClickListener;
import app.landalia.handler.WebPageClient;

public class WebActivity extends AppCompatActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_web;
    }

    public ApiClient connectionHelper;
    public FrameLayout emptyView;
    public WebView webView;
    /**
     * Overwritten in onCreate; it becomes null if the extra is missing, and loadPage then throws
     * in requireNonNull whenever the network is available.
     */
    public String webUrl = "";
    public final ScreenBackCallback backCallback = new ScreenBackCallback(this, 5);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);

        Intent intent = getIntent();
        webUrl = intent.getStringExtra("web_url");
        String pageTitle = intent.getStringExtra("page_title");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if ( getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
        }
        toolbar.setNavigationOnClickListener(
                new WebClickListener(this, 0)
        );
        setTitle(pageTitle);

        connectionHelper = new ApiClient(this);

        ProgressBar pbWeb = findViewById(R.id.pb_web);
        emptyView = findViewById(R.id.fl_empty);
        webView = findViewById(R.id.web);
        webView.setWebViewClient(new WebPageClient());
        webView.setWebChromeClient(new WebProgressClient(pbWeb, 1));
        // JavaScript is switched on before the first loadPage call, so the first page loads with
        // it enabled.
        webView.getSettings().setJavaScriptEnabled(true);
        loadPage();

        LinearLayout layout = findViewById(R.id.ll_adView);
        new ApiClient(this).showBannerAd(layout, "");

        androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();

        // Registered with this activity as lifecycle owner, so the dispatcher removes the callback
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback);
        // Enable the callback and notify its listener
        backCallback.a = true;
        hn.a_2 enabledChangedCallback = backCallback.c;
        if (enabledChangedCallback != null) {
            enabledChangedCallback.invoke();
        }
    }

    /**
     * Needs connectionHelper, webView and emptyView, all assigned in onCreate before the first
     * call; the retry listener can call this again later.
     */
    public final void loadPage() {
        if (connectionHelper.isNetworkAvailable()) {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(Objects.requireNonNull(webUrl));
            emptyView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // Clearing first means repeated offline retries replace the empty-state view instead
            // of stacking copies.
            emptyView.removeAllViews();
            // Inflated without a parent; the addView call below attaches it to emptyView.
            View emptyLayoutView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.row_empty, null);
            ((TextView) emptyLayoutView.findViewById(R.id.tv_empty_msg)).setText(getString(R.string.err_internet_not_connected));
            emptyLayoutView.findViewById(R.id.ll_empty_try).setOnClickListener(
                    new WebClickListener(this, 1)
            );
            emptyView.addView(emptyLayoutView);
        }
    }

    /**
     * Moves the WebView back one page while it has history; with no history left, or no WebView,
     * the activity finishes.
     */
    public final void goBack() {
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else{
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up item goes through goBack, so it steps back in the page history before leaving the
        // screen.
        if (menuItem.getItemId() == android.R.id.home) {
            goBack();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
