/*
 * Shows the drive-mode settings: three switches and a blur slider. Each control takes its starting
 * value from the SharedPreferences held in AppStateHelper.secondary and gets a listener built with
 * that same AppStateHelper. The switches read "switch_color_drive", "drive_snow_fall" and
 * "drive_screen", and each defaults to false when its key is unset.
 */
package lantevik.landalia.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.nemosofts.AppCompatActivity;
import androidx.nemosofts.view.SwitchButton;

import app.online.malawi.radio1.R;

import app.radio.ui.ClickDispatcher;

import app.storage.AppStateHelper;

import utils.ActivityUtils;

import app.landalia.handler.DriveModeSwitchListener;
import app.landalia.handler.BlurSeekBarListener;

public class SettingDriveModeActivity extends AppCompatActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_drive_mode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);

        Toolbar toolbar = findViewById(R.id.toolbar_setting);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.settings));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // The navigation listener is attached only when an action bar exists;
            // onOptionsItemSelected handles the up item separately.
            toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 24));
        }

        AppStateHelper prefs = new AppStateHelper(this, 26);
        SwitchButton switchColor = findViewById(R.id.switch_drive_color);
        // Every read below goes through this cast of prefs.secondary; the cast throws at runtime
        // if secondary holds anything other than SharedPreferences.
        SharedPreferences sharedPreferences = (SharedPreferences) prefs.secondary;
        switchColor.setChecked((sharedPreferences.getBoolean("switch_color_drive", false)));
        // Only the integer 0, 1 or 2 differs between the three switch listeners, and all three
        // share the same helper.
        switchColor.setOnCheckedChangeListener(
                new DriveModeSwitchListener(prefs, 0)
        );

        SwitchButton snowFall = findViewById(R.id.switch_drive_snow_fall);
        snowFall.setChecked((sharedPreferences.getBoolean("drive_snow_fall", false)));
        snowFall.setOnCheckedChangeListener(
                new DriveModeSwitchListener(prefs, 1)
        );

        SwitchButton keepScreenOn = findViewById(R.id.switch_keep_screen);
        keepScreenOn.setChecked((sharedPreferences.getBoolean("drive_screen", false)));
        keepScreenOn.setOnCheckedChangeListener(
                new DriveModeSwitchListener(prefs, 2)
        );

        TextView blurText = findViewById(R.id.tv_blur);
        SeekBar seekBar = findViewById(R.id.sb_blur);
        // Range 0 to 15, with 5 when "blur_amount_drive" is unset. The label reads the same key
        // with the same default, so slider and label agree on first display.
        seekBar.setMax(15);
        seekBar.setProgress(sharedPreferences.getInt("blur_amount_drive", 5));
        blurText.setText(String.valueOf(sharedPreferences.getInt("blur_amount_drive", 5)));
        seekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(blurText, prefs));

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up item finishes the activity instead of passing to the superclass.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
