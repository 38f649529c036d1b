/*
 * Checks the settings screen against a local backend. One test fills the cache directory and
 * clears it from the screen, then switches themes, which rebuilds the activity; the new instance
 * is read back from the same controller. The other test clicks each row and checks which activity
 * or web page it starts. base holds the backend's address so the expected page URLs can be built
 * from it.
 */
package lantevik.landalia.activity;

import static testsupport.Waits.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.nemosofts.theme.ThemeEngine;
import app.online.malawi.radio1.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import testsupport.Host;

/** J43 settings: themes, clearing the cache, and the rows that open other screens and pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private String base;

    @Before
    public void setUp() throws Exception {
        base = Host.start().baseUrl;
    }

    @Test
    public void themeChoiceIsKeptAndCacheIsCleared() throws Exception {
        // A 3 KB file in a cache subfolder gives the cache-size label something other than zero to
        // show.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img/part.bin");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3072]);
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = screen.get();
        // The first label is only checked to be non-zero; after clearing, the label reads "0 MB",
        // a different unit from "0 Bytes".
        assertNotEquals("0 Bytes", a.cacheSizeText.getText().toString());

        a.findViewById(R.id.ll_cache).performClick();
        // Clearing completes asynchronously, so the test polls until the label reads "0 MB" before
        // checking that the file is gone.
        until(() -> "0 MB".equals(a.cacheSizeText.getText().toString()));
        assertFalse(cached.exists());
        assertEquals(a.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());

        a.darkBlueText.performClick();
        Host.idleFor(100);
        ThemeEngine theme = new ThemeEngine(a);
        assertEquals(3, theme.getThemePage());
        assertTrue(theme.getIsThemeMode());
        // Picking a new theme recreates the activity, so the controller now returns a different
        // instance, and that instance shows the applied theme.
        SettingActivity again = screen.get();
        assertNotSame(a, again);
        assertEquals(Configuration.UI_MODE_NIGHT_YES, again.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        // The chosen theme's button gets the accent background, while the others keep the bordered
        // one.
        assertEquals(R.drawable.btn_accent, Shadows.shadowOf(again.darkBlueText.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.btn_border_bg, Shadows.shadowOf(again.classicText.getBackground()).getCreatedFromResId());

        again.classicText.performClick();
        Host.idleFor(100);
        // Switching back to classic stores page 0 with theme mode off.
        assertEquals(0, theme.getThemePage());
        assertFalse(theme.getIsThemeMode());
    }

    @Test
    public void rowsOpenTheirScreensAndPages() throws Exception {
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShadowActivity sa = Shadows.shadowOf(a);
        a.findViewById(R.id.ll_notifications).performClick();
        Intent n = sa.getNextStartedActivity();
        // The notifications row opens the system's app notification settings, naming this package
        // in the standard extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", n.getAction());
        assertEquals(a.getPackageName(), n.getStringExtra("android.provider.extra.APP_PACKAGE"));

        // rows and screens are paired by index, so the two arrays must keep the same order and
        // length; the same holds for pages and urls below.
        int[] rows = {R.id.ll_now_playing, R.id.ll_drive, R.id.ll_about};
        Class<?>[] screens = {SettingNowPlayingActivity.class, SettingDriveModeActivity.class, AboutUsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            a.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), sa.getNextStartedActivity().getComponent().getClassName());
        }
        int[] pages = {R.id.ll_privacy, R.id.ll_terms, R.id.ll_privacy_data};
        String[] urls = {"data.php?privacy_policy", "data.php?terms", "account_delete_request.php"};
        for (int i = 0; i < pages.length; i++) {
            a.findViewById(pages[i]).performClick();
            Intent web = sa.getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            // the backend's own page, at the API's address
            assertEquals(base + "/" + urls[i], web.getStringExtra("web_url"));
        }

        // The theme already in use is not applied again.
        a.classicText.performClick();
        // Clicking the theme that is already active neither recreates nor finishes the activity,
        // and the stored page stays 0.
        assertFalse(a.isFinishing());
        assertEquals(0, new ThemeEngine(a).getThemePage());
    }
}
