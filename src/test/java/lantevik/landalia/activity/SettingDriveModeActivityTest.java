/*
 * Checks that the drive-mode screen writes each switch and the blur level to the app's settings
 * file as soon as they change, and that a second instance of the screen shows the stored values.
 * Switches are paired with their preference keys by index.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.nemosofts.view.SwitchButton;
import app.online.malawi.radio1.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import testsupport.Host;

/** J45 drive-mode settings: three switches and the drive blur (0-15) are stored and shown again. */
@RunWith(RobolectricTestRunner.class)
public class SettingDriveModeActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void switchesAndBlurAreStoredAndShownAgain() throws Exception {
        SettingDriveModeActivity a = Robolectric.buildActivity(SettingDriveModeActivity.class).setup().get();
        // Mode 0 is the private mode, and the name matches the settings file that the app's
        // screens read and write.
        SharedPreferences prefs = a.getSharedPreferences("APPLICATION_ID_app_settings", 0);
        int[] ids = {R.id.switch_drive_color, R.id.switch_drive_snow_fall, R.id.switch_keep_screen};
        String[] keys = {"switch_color_drive", "drive_snow_fall", "drive_screen"};
        for (int i = 0; i < ids.length; i++) {
            SwitchButton s = a.findViewById(ids[i]);
            assertFalse(s.isChecked());
            s.performClick();
            // Each click must store true at once; the key is passed as the message so a failure
            // names the switch that did not save.
            assertTrue(keys[i], prefs.getBoolean(keys[i], false));
        }
        SeekBar blur = a.findViewById(R.id.sb_blur);
        assertEquals(15, blur.getMax());
        blur.setProgress(12);
        // setProgress alone runs no touch callbacks, so onStopTrackingTouch is called by hand; the
        // value is stored only at that point.
        Shadows.shadowOf(blur).getOnSeekBarChangeListener().onStopTrackingTouch(blur);
        assertEquals(12, prefs.getInt("blur_amount_drive", 5));
        // The now-playing blur is a separate setting.
        assertEquals(50, prefs.getInt("blur_amount", 50));

        SettingDriveModeActivity b = Robolectric.buildActivity(SettingDriveModeActivity.class).setup().get();
        for (int id : ids) {
            assertTrue(((SwitchButton) b.findViewById(id)).isChecked());
        }
        assertEquals("12", ((TextView) b.findViewById(R.id.tv_blur)).getText().toString());
        ((SwitchButton) b.findViewById(R.id.switch_keep_screen)).performClick();
        // With true as the default, this passes only if false was actually written.
        assertFalse(prefs.getBoolean("drive_screen", true));
    }
}
