/*
 * Drives LauncherActivity under Robolectric and checks three failures: a refused verification, no
 * network, and a server that gives no reply. Each one must end in an error dialog, with no next
 * screen started. The verification reply arrives asynchronously, so both tests find dialogs
 * through nextDialog, which idles the main looper in steps instead of reading the latest dialog at
 * once. AppUtils.apiUrl, the active network and VerifyHelper.verified are static and shared across
 * tests, so the second test restores the first two in a finally block.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Host;

/** J2: the launcher asks the server to verify this copy and stops at the refusal. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the refused verification asserted below is the host's answer
        // to the launcher's request.
        Host.start();
    }

    @Test
    public void refusedLicenceShowsUnauthorizedDialogAndGoesNoFurther() throws Exception {
        // setup() runs create, start and resume, so verification starts here, but its dialog only
        // appears after later looper idling.
        LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Dialog d = nextDialog(null);
        String msg = text(d, android.R.id.message);
        // Only the prefix is compared because the message may carry more text, and the full
        // message is kept to match the retry dialog exactly.
        assertTrue(msg, msg.startsWith("This copy of the app is not verified"));
        assertEquals(a.getString(R.string.err_unauthorized_access), text(d, androidx.appcompat.R.id.alertTitle));
        // A hidden progress bar shows the launcher stopped waiting instead of still loading.
        assertEquals(View.GONE, a.progressBar.getVisibility());
        assertFalse(LauncherActivity.VerifyHelper.verified);
        // Idling first gives any posted navigation time to run, so a null next activity means
        // nothing was queued, not merely nothing yet.
        Host.idleFor(300);
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());

        // "Try again" asks again and is refused again; "cancel" closes the launcher.
        ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Passing the old dialog makes nextDialog wait for a new instance, since getLatestDialog
        // would otherwise keep returning the first one.
        Dialog again = nextDialog(d);
        assertEquals(msg, text(again, android.R.id.message));
        assertFalse(LauncherActivity.VerifyHelper.verified);
        ((AlertDialog) again).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Finishing may be posted rather than immediate, so the looper is idled before isFinishing
        // is read.
        Host.idleFor(100);
        assertTrue(a.isFinishing());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());
    }

    /** The next dialog shown after the given one, waited for up to ~5 s. */
    private static Dialog nextDialog(Dialog before) throws Exception {
        // 100 tries of 50 ms make the roughly 5 s limit, and a dialog counts only if it is not the
        // previous one and is showing, so a stale or dismissed one is skipped.
        for (int i = 0; i < 100; i++) {
            Dialog d = ShadowDialog.getLatestDialog();
            if (d != null && d != before && d.isShowing()) return d;
            Host.idleFor(50);
        }
        throw new AssertionError("no dialog");
    }

    private static String text(Dialog d, int id) {
        // String.valueOf turns a null text into "null", so an empty view fails the caller's
        // comparison instead of this helper.
        return String.valueOf(((TextView) d.findViewById(id)).getText());
    }

    @Test
    public void offlineOrSilentServerStopsTheLaunchWithItsError() throws Exception {
        // The URL and the real network info are saved first because the finally block must put
        // both back for later tests.
        String api = AppUtils.apiUrl;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        try {
            // With no active network the launcher fails its connectivity check before any request
            // is made.
            Shadows.shadowOf(cm).setActiveNetworkInfo(null);
            LauncherActivity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Dialog d = nextDialog(null);
            assertEquals(a.getString(R.string.err_internet_not_connected), text(d, android.R.id.message));

            // Opened from the player notification in a process that never passed the check: it
            // is asked all the same, here of a server that does not answer.
            Shadows.shadowOf(cm).setActiveNetworkInfo(online);
            // Only the URL changes while the network is online again, so the error must come from
            // the failed request, not the connectivity check.
            AppUtils.apiUrl = "http://127.0.0.1:9/api.php";
            a = Robolectric.buildActivity(LauncherActivity.class, new Intent().putExtra("isnoti", true)).setup().get();
            d = nextDialog(d);
            assertEquals(a.getString(R.string.err_server), text(d, androidx.appcompat.R.id.alertTitle));
            assertEquals(a.getString(R.string.err_server_not_connected), text(d, android.R.id.message));
            assertFalse(LauncherActivity.VerifyHelper.verified);
            assertNull(Shadows.shadowOf(a).getNextStartedActivity());
        } finally {
            // Restored even when an assertion fails, since a leftover URL or missing network would
            // break every later test in the process.
            AppUtils.apiUrl = api;
            Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        }
    }
}
