/*
 * Drives WebActivity under Robolectric against the local backend. Each test builds the activity
 * from an intent carrying a URL and a title, then checks three things: what its WebView loaded,
 * whether the WebView or the empty view is shown, and how the back and retry buttons behave.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowWebView;
import testsupport.Host;

/** J47 in-app web pages: the page loads in the WebView and back walks its history first. */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    private String base;

    @Before
    public void setUp() throws Exception {
        base = Host.start().baseUrl;
        // Host.start sets the API address only on its first call in the process, so each test sets
        // it again to keep a value left by an earlier test from carrying over.
        AppUtils.apiUrl = base + "/api.php";
    }

    private WebActivity open(String url) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("web_url", url).putExtra("page_title", "Privacy Policy");
        // setup() takes the activity through create, start and resume, so the page load has been
        // asked for before this returns.
        return Robolectric.buildActivity(WebActivity.class, i).setup().get();
    }

    @Test
    public void loadsPageAndBackGoesThroughHistory() throws Exception {
        WebActivity a = open(base + "/data.php?privacy_policy");
        // Lets the main looper run for about 100 ms, so work the activity posted while loading has
        // run before the checks.
        Host.idleFor(100);
        ShadowWebView web = Shadows.shadowOf(a.webView);
        assertEquals(base + "/data.php?privacy_policy", web.getLastLoadedUrl());
        assertTrue(a.webView.getSettings().getJavaScriptEnabled());
        assertEquals("Privacy Policy", a.getTitle().toString());
        assertEquals(View.GONE, a.emptyView.getVisibility());

        // The user follows a link inside the page (the WebView keeps http links).
        web.pushEntryToHistory(base + "/data.php?privacy_policy");
        // With two history entries the shadow can go back, so the first press must call goBack
        // once and keep the activity open. With one entry left, the second press is expected to
        // finish it.
        web.pushEntryToHistory(base + "/data.php?terms");
        a.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(a.isFinishing());
        a.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlineShowsRetryThatLoadsThePage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager scm = Shadows.shadowOf(cm);
        // The connected network is saved here so it can be restored before retrying.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network at creation, the activity should hide the WebView and show the
        // no-internet message instead of loading.
        scm.setActiveNetworkInfo(null);
        WebActivity a = open(base + "/data.php?terms");
        assertEquals(View.GONE, a.webView.getVisibility());
        assertEquals(a.getString(R.string.err_internet_not_connected),
                ((TextView) a.emptyView.findViewById(R.id.tv_empty_msg)).getText().toString());

        scm.setActiveNetworkInfo(online);
        // Retrying once the network is back should swap the views over and load the same URL that
        // came in the intent.
        a.emptyView.findViewById(R.id.ll_empty_try).performClick();
        assertEquals(View.VISIBLE, a.webView.getVisibility());
        assertEquals(View.GONE, a.emptyView.getVisibility());
        assertEquals(base + "/data.php?terms", Shadows.shadowOf(a.webView).getLastLoadedUrl());
    }
}
