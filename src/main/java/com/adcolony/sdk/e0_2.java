package com.adcolony.sdk;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * App code kept under this shrunk name (kind 1): WebActivity's chrome client; the progress bar
 * follows the page load and hides when it is done.
 */
public final class e0_2 extends WebChromeClient {
    public final ProgressBar progressBar;
    public final int kind;

    public e0_2(ProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
