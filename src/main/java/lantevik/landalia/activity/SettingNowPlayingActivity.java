/*
 * Shows the now-playing settings. A volume switch is read through AppStateHelper.getSwitchVolume
 * and a snow-fall switch from "switch_snow_fall" (default false); there is also a tappable row and
 * a blur slider. The switch and blur listeners are built with this activity rather than the
 * helper. prefs is a public field assigned in onCreate.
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

import app.storage.AppStateHelper;

import utils.ActivityUtils;

import app.landalia.handler.BlurSeekBarListener;
import app.landalia.handler.SettingNowPlayingClickListener;
import app.landalia.handler.PreferenceSwitchListener;

public class SettingNowPlayingActivity extends AppCompatActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setting_now_playing;
    }

    /**
     * Null until onCreate assigns it.
     */
    public AppStateHelper prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityUtils.setupWindow(this);
        ActivityUtils.setupSystemBars(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(getResources().getString(R.string.settings));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            // Code 0 goes to navigation, attached only when an action bar exists; the now-playing
            // row below uses code 1.
            toolbar.setNavigationOnClickListener(new SettingNowPlayingClickListener(this, 0));
        }

        prefs = new AppStateHelper(this, 26);

        SwitchButton switchVolume = findViewById(R.id.switch_volume);
        switchVolume.setChecked(prefs.getSwitchVolume());
        switchVolume.setOnCheckedChangeListener(
                new PreferenceSwitchListener(this, 0)
        );
        SwitchButton switchSnowFall = findViewById(R.id.switch_snow_fall);
        switchSnowFall.setChecked((((SharedPreferences) prefs.secondary).getBoolean("switch_snow_fall", false)));
        switchSnowFall.setOnCheckedChangeListener(
                new PreferenceSwitchListener(this, 1)
        );

        findViewById(R.id.ll_now_playing).setOnClickListener(
                new SettingNowPlayingClickListener(this, 1)
        );

        TextView blurText = findViewById(R.id.tv_blur_now);
        SeekBar seekBar = findViewById(R.id.sb_blur_now);
        // Range 0 to 80, with 50 when "blur_amount" is unset. The key is read once for the slider
        // and once for the label, so both start with the same value. BlurSeekBarListener receives
        // this activity and the label.
        seekBar.setMax(80);
        seekBar.setProgress(((SharedPreferences) prefs.secondary).getInt("blur_amount", 50));
        blurText.setText(String.valueOf(((SharedPreferences) prefs.secondary).getInt("blur_amount", 50)));
        seekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this, blurText));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // The up item finishes the activity.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
