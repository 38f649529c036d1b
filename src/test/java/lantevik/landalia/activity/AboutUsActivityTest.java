/*
 * Tests the about screen against the local backend's config. Its text views show the server's
 * company, email, website, contact and version, and each row click starts an intent for its link.
 * Each test loads the config before building the activity and reads started activities through the
 * shadow, where a click that starts nothing gives null. Other tests clear AdConfig.config to show
 * that rows then open nothing, and show that the contact and email rows open only once a matching
 * package or mail handler is registered.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import api.ApiClientTest;
import app.online.malawi.radio1.R;
import app.radio.AppUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

/** J46 About: the server's app details and the links of its rows. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    private AboutUsActivity a;
    private ShadowActivity sa;

    @Before
    public void setUp() throws Exception {
        AppUtils.apiUrl = Host.start().apiUrl();
        // The config is loaded before the activity is built, so the text views have server values
        // to show when setup runs.
        ApiClientTest.loadConfig(org.robolectric.RuntimeEnvironment.getApplication());
        config.AdConfig.adsEnabled = false;
        a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        sa = Shadows.shadowOf(a);
    }

    /**
     * Clicks the view and returns the next started activity, or null if the click started none.
     */
    private Intent click(int id) {
        a.findViewById(id).performClick();
        return sa.getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsServerDetailsAndOpensLinks() {
        assertEquals("Local Test Backend", text(R.id.tv_company));
        assertEquals("support@example.com", text(R.id.tv_email));
        assertEquals("https://www.example.com", text(R.id.tv_website));
        assertEquals("+265999000000", text(R.id.tv_contact));
        assertEquals("11", text(R.id.tv_version));

        // The share row starts a chooser whose wrapped intent carries the store link as its text.
        Intent share = click(R.id.ll_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://play.google.com/store/apps/details?id=" + a.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("http://play.google.com/store/apps/details?id=" + a.getPackageName(), click(R.id.ll_rate).getDataString());
        assertEquals("https://www.example.com", click(R.id.ll_domain).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Example", click(R.id.ll_more).getDataString());
    }

    @Test
    public void rowsBeforeTheConfigLoadsOpenNothing() {
        // Cleared before a fresh activity is built, so its rows see no config at all.
        config.AdConfig.config = null;
        a = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        sa = Shadows.shadowOf(a);
        assertNull(click(R.id.ll_domain));
        // The website row is the one that shows the "Invalid URL" toast when there is no config.
        assertEquals("Invalid URL", ShadowToast.getTextOfLatestToast());
        assertNull(click(R.id.ll_contact));
        assertNull(click(R.id.ll_email));
        assertNull(click(R.id.ll_more));
    }

    @Test
    public void whatsAppAndMailOnlyWhenInstalled() {
        // With no handlers registered, both the contact and the email rows start nothing.
        assertNull(click(R.id.ll_contact));
        assertNull(click(R.id.ll_email));

        ShadowPackageManager pm = Shadows.shadowOf(a.getPackageManager());
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // Registering a package with that name is enough for the contact row to open its link.
        pm.installPackage(whatsApp);
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        pm.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        // The mail activity accepts ACTION_SENDTO with the mailto scheme in the default category,
        // so an email intent resolves to it.
        pm.addIntentFilterForActivity(mail, filter);

        // The contact link is built from the contact number the config supplies.
        assertEquals("https://api.whatsapp.com/send?phone=+265999000000", click(R.id.ll_contact).getDataString());
        Intent email = click(R.id.ll_email);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The address is sent as the first entry of the EXTRA_EMAIL string array.
        assertEquals("support@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }
}
