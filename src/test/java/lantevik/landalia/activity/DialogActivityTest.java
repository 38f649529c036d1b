/*
 * Tests the blocking status dialogs together with the launcher's decision about which dialog to
 * open. findGate() reads the flags that saveLoginFlags stores, the device's developer-options and
 * VPN state, and the server's app version against the installed one. It returns "maintenance",
 * "upgrade", "developer", "vpn" or null. That string becomes the "from" extra of the dialog
 * activity, and each dialog is checked through the static DialogUtils.dialog for its text and for
 * where each button leads: the main screen, the store page, or finishing the app.
 * AppFlags.appVersion is static and is reset around every test.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.online.malawi.radio1.R;
import config.AppFlags;
import dialog.DialogUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import testsupport.Host;

/** J3: the blocking status dialogs, reached from the launcher's gate decision on the config flags. */
@RunWith(RobolectricTestRunner.class)
public class DialogActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
        // The version is zeroed before each test so that no upgrade gate applies unless a test
        // asks for one.
        AppFlags.appVersion = 0;
    }

    @After
    public void tearDown() {
        AppFlags.appVersion = 0;
    }

    private static DialogActivity open(String from) throws Exception {
        Intent i = new Intent();
        // A null "from" leaves the extra out entirely, which is how the fallback case is
        // exercised.
        DialogActivity a = Robolectric.buildActivity(DialogActivity.class, from == null ? i : i.putExtra("from", from)).setup().get();
        // Idling lets the dialog appear before the caller reads DialogUtils.dialog.
        Host.idleFor(100);
        return a;
    }

    private static String text(Dialog d, int id) {
        return String.valueOf(((TextView) d.findViewById(id)).getText());
    }

    private static String startedClass(DialogActivity a) {
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        // Returns the class name for an explicit intent, the action for an implicit one, and null
        // when nothing was started.
        return next == null ? null : next.getComponent() == null ? next.getAction() : next.getComponent().getClassName();
    }

    @Test
    public void maintenanceFlagOpensMaintenanceDialogWhoseCancelClosesTheApp() throws Exception {
        // The gates come behind the licence check, which the local server refuses: the decision
        // code is asked directly with the flag the config stored.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The launcher's state helper keeps its flags in this preferences object, which the test
        // keeps so it can clear them at the end.
        SharedPreferences prefs = (SharedPreferences) launcher.appState.secondary;
        assertNull(launcher.findGate());
        // Only the second and seventh flags are set here, and the second is the one that selects
        // the maintenance gate.
        launcher.appState.saveLoginFlags(false, true, false, false, false, false, true);
        assertEquals("maintenance", launcher.findGate());

        DialogActivity a = open(launcher.findGate());
        Dialog d = DialogUtils.dialog;
        assertTrue(d.isShowing());
        assertEquals(a.getString(R.string.maintenance), text(d, R.id.tv_dialog_title));
        assertEquals(a.getString(R.string.temporarily_down_for_maintenance), text(d, R.id.tv_dialog_title_sub));
        // The maintenance dialog has no "yes" button; its only way out is to close the app.
        assertEquals(View.GONE, d.findViewById(R.id.tv_dialog_yes).getVisibility());
        d.findViewById(R.id.tv_dialog_no).performClick();
        assertFalse(d.isShowing());
        assertTrue(a.isFinishing());
        // A null result shows that cancelling finished the app without starting any screen.
        assertNull(startedClass(a));
        // The stored flags are cleared so they cannot affect later launcher checks.
        prefs.edit().clear().commit();
    }

    @Test
    public void gateDecisionFollowsFlagsAndDeviceState() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Context c = launcher;
        // Developer options on and a VPN up, but the config asks for neither check: no gate.
        Settings.Global.putInt(c.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        assertNull(launcher.findGate());

        // The fifth flag turns on the VPN check, and a VPN transport is present, so "vpn" results.
        launcher.appState.saveLoginFlags(false, false, false, false, true, false, true);
        assertEquals("vpn", launcher.findGate());
        // With the fourth flag also on, developer options are checked before the VPN, so
        // "developer" wins while the setting is 1.
        launcher.appState.saveLoginFlags(false, false, false, true, true, false, true);
        assertEquals("developer", launcher.findGate());
        // Turning developer options off makes the decision fall back to the VPN gate.
        Settings.Global.putInt(c.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        assertEquals("vpn", launcher.findGate());

        // A newer version on the server than the installed one asks for the upgrade first.
        Shadows.shadowOf(c.getPackageManager()).getInternalMutablePackageInfo(c.getPackageName()).setLongVersionCode(10);
        AppFlags.appVersion = 10;
        // Equal versions give no upgrade gate, so the VPN gate still applies.
        assertEquals("vpn", launcher.findGate());
        AppFlags.appVersion = 11;
        // A newer server version takes priority over the VPN gate.
        assertEquals("upgrade", launcher.findGate());
        // Maintenance wins over every other gate.
        launcher.appState.saveLoginFlags(false, true, false, true, true, false, true);
        assertEquals("maintenance", launcher.findGate());
        AppFlags.appVersion = 10;
        launcher.appState.saveLoginFlags(false, false, false, false, false, false, true);
        // With version 10 restored and only the seventh flag left on, no gate remains.
        assertNull(launcher.findGate());
    }

    @Test
    public void eachDialogShowsItsTextAndButtonsLeadOnOrOut() throws Exception {
        // Upgrade: "do it now" opens the store page, close and cancel go on to the main screen.
        DialogActivity a = open("upgrade");
        Dialog d = DialogUtils.dialog;
        assertEquals(a.getString(R.string.upgrade), text(d, R.id.tv_dialog_title));
        assertEquals(a.getString(R.string.its_time_to_upgrade), text(d, R.id.tv_dialog_msg));
        assertEquals(a.getString(R.string.do_it_now), text(d, R.id.tv_dialog_yes));
        // "Do it now" starts an ACTION_VIEW intent for the app's market details page and finishes
        // the dialog activity.
        d.findViewById(R.id.tv_dialog_yes).performClick();
        Intent store = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), store.getDataString());
        assertTrue(a.isFinishing());
        // Each button gets a freshly opened activity because the previous one has already
        // finished.
        a = open("upgrade");
        DialogUtils.dialog.findViewById(R.id.tv_dialog_no).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(a));
        a = open("upgrade");
        DialogUtils.dialog.findViewById(R.id.iv_dialog_close).performClick();
        assertEquals(MainActivity.class.getName(), startedClass(a));
        assertTrue(a.isFinishing());

        // Developer options and VPN: title, no "yes" button, each button ends the app.
        String[][] cases = {{"developer", a.getString(R.string.developer_mode), a.getString(R.string.try_again_later)},
                {"vpn", a.getString(R.string.sniffing_detected), a.getString(R.string.cancel)}};
        // Each of the two dialogs is tried with both the cancel button and the close icon, and
        // every combination must finish the app without starting anything.
        for (String[] k : cases) {
            for (int button : new int[]{R.id.tv_dialog_no, R.id.iv_dialog_close}) {
                a = open(k[0]);
                d = DialogUtils.dialog;
                assertEquals(k[1], text(d, R.id.tv_dialog_title));
                assertEquals(k[2], text(d, R.id.tv_dialog_no));
                assertEquals(View.GONE, d.findViewById(R.id.tv_dialog_yes).getVisibility());
                d.findViewById(button).performClick();
                assertFalse(d.isShowing());
                assertTrue(a.isFinishing());
                assertNull(startedClass(a));
            }
        }

        // No or an unknown "from": straight on to the main screen.
        for (String from : new String[]{null, "other"}) {
            // A missing or unrecognised "from" shows no dialog and goes straight on to the main
            // screen.
            a = open(from);
            assertEquals(MainActivity.class.getName(), startedClass(a));
            assertTrue(a.isFinishing());
        }
    }
}
