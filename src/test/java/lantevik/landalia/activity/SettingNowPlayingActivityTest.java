/*
 * Checks the now-playing settings screen. Switches and the blur bar are written to the shared
 * settings file. A dialog with a pager picks the now-playing screen, and the choice is written
 * both to preferences and to the static AdConfig.nowPlayingScreen. A second activity instance then
 * reads everything back, and the picker's cancel button is shown to leave the stored choice alone.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.nemosofts.view.SwitchButton;
import androidx.viewpager.widget.ViewPager;
import app.online.malawi.radio1.R;
import config.AdConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import testsupport.Host;

/** J44 now-playing settings: switches, the screen picker and the blur bar are stored and shown again. */
@RunWith(RobolectricTestRunner.class)
public class SettingNowPlayingActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private static SharedPreferences prefs(SettingNowPlayingActivity a) {
        return a.getSharedPreferences("APPLICATION_ID_app_settings", 0);
    }

    private static Dialog openPicker(SettingNowPlayingActivity a) {
        a.findViewById(R.id.ll_now_playing).performClick();
        // The picker is taken as the most recent dialog, so nothing else may open a dialog between
        // the click and this call.
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void choicesAreStoredAndShownAgain() throws Exception {
        SettingNowPlayingActivity a = Robolectric.buildActivity(SettingNowPlayingActivity.class).setup().get();
        SwitchButton volume = a.findViewById(R.id.switch_volume);
        // The volume switch starts on, unlike the others, so a click turns it off.
        assertTrue(volume.isChecked());
        volume.performClick();
        ((SwitchButton) a.findViewById(R.id.switch_snow_fall)).performClick();
        assertFalse(prefs(a).getBoolean("switch_volume", true));
        assertTrue(prefs(a).getBoolean("switch_snow_fall", false));

        Dialog picker = openPicker(a);
        ((ViewPager) picker.findViewById(R.id.now_playing_screen_view_pager)).setCurrentItem(4);
        // Submitting stores the pager's current page, here 4, and closes the dialog.
        picker.findViewById(R.id.tv_submit_btn).performClick();
        assertFalse(picker.isShowing());
        assertEquals(4, prefs(a).getInt("playing_screen_id", 0));
        assertEquals(4, AdConfig.nowPlayingScreen);

        SeekBar blur = a.findViewById(R.id.sb_blur_now);
        blur.setProgress(30);
        // setProgress fires no touch callbacks, so onStopTrackingTouch is called directly; that is
        // when 30 is saved.
        Shadows.shadowOf(blur).getOnSeekBarChangeListener().onStopTrackingTouch(blur);
        assertEquals(30, prefs(a).getInt("blur_amount", 50));

        SettingNowPlayingActivity b = Robolectric.buildActivity(SettingNowPlayingActivity.class).setup().get();
        assertFalse(((SwitchButton) b.findViewById(R.id.switch_volume)).isChecked());
        assertTrue(((SwitchButton) b.findViewById(R.id.switch_snow_fall)).isChecked());
        assertEquals("30", ((TextView) b.findViewById(R.id.tv_blur_now)).getText().toString());
        Dialog again = openPicker(b);
        ViewPager pager = again.findViewById(R.id.now_playing_screen_view_pager);
        // The reopened picker starts on the stored page, 4.
        assertEquals(4, pager.getCurrentItem());
        // Cancel keeps the stored screen.
        pager.setCurrentItem(1);
        again.findViewById(R.id.tv_cancel_btn).performClick();
        assertFalse(again.isShowing());
        // Moving to page 1 and then cancelling leaves 4 stored.
        assertEquals(4, prefs(b).getInt("playing_screen_id", 0));
    }
}
