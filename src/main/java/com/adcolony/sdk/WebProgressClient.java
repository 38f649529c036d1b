/*
 * Keeps a ProgressBar in step with a WebView's load progress.
 */
package com.adcolony.sdk;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * WebActivity's chrome client (kind 1); the progress bar
 * follows the page load and hides when it is done.
 */
public final class WebProgressClient extends WebChromeClient {
    public final ProgressBar progressBar;
    public final int kind;

    public WebProgressClient(ProgressBar progressBar, int kind) {
        this.progressBar = progressBar;
        this.kind = kind;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // The bar is visible for any value below 100 and gone at 100. For example, 40 shows it at
        // 40% and 100 hides it.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
