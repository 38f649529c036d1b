// Stand-in for a Vungle web view internal (obfuscated; no behaviour).
package com.vungle.ads.internal.ui;

import android.webkit.WebView;

public class j {
    public static void b(j t, WebView webView) {}
}
