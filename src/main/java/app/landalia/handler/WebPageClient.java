/*
 * Decides, for each navigation, whether the WebView loads the link itself or hands it to another
 * app.
 */
package app.landalia.handler;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http(s) links inside the WebView; other schemes (mailto:, tel:, market:, intent apps)
 * go to the app that handles them.
 */
public final class WebPageClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Uri uri = request.getUrl();
        String scheme = uri.getScheme();
        // Returning false lets the WebView load the page. The scheme comparison is case-sensitive,
        // and a null scheme also takes the intent path.
        if ("http".equals(scheme) || "https".equals(scheme)) return false;
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ignored) {
        }
        return true;
    }
}
