/*
 * Builds the equalizer screen in code: a scroll view around a vertical layout holding an enable
 * switch, a preset spinner and a labelled seek bar per band. One static Equalizer, rebuilt only
 * when audioSessionId changes, is what every control reads and writes. Seek bars work in offsets
 * from the lowest band level, and labels show millibels as whole dB.
 */
package ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import app.online.malawi.radio1.R;
import app.radio.AppUtils;

/**
 * Equalizer on the player's audio session (audioSessionId, set by EqualizerActivity): an on/off
 * switch, the device presets and one seek bar per band (level in dB). color tints the controls.
 */
public class EqualizerFragment extends Fragment {
    /**
     * Tint applied to the seek bars; 0 leaves their default colours.
     */
    public static int color;
    public int audioSessionId;
    /** Kept for the session so the settings stay applied after the screen closes. */
    private static Equalizer equalizer;
    /**
     * Session the static equalizer was made for; -1 forces creation on first use.
     */
    private static int equalizerSession = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int pad = AppUtils.dpToPx(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(root);
        try {
            // Reuses the equalizer when the session matches; otherwise it releases the old one
            // before creating a new one at priority 0.
            if (equalizer == null || equalizerSession != audioSessionId) {
                if (equalizer != null) equalizer.release();
                // Cleared first so that, if the constructor throws, no released equalizer stays in
                // the static field.
                equalizer = null;
                equalizer = new Equalizer(0, audioSessionId);
                equalizerSession = audioSessionId;
            }
        } catch (Exception | UnsatisfiedLinkError e) {
            Log.e("EqualizerFragment", "Equalizer unavailable", e);
            TextView message = new TextView(context);
            message.setText(R.string.equalizer_unavailable);
            root.addView(message);
            return scroll;
        }
        ColorStateList tint = color != 0 ? ColorStateList.valueOf(color) : null;

        Switch enabled = new Switch(context);
        enabled.setText(R.string.equalizer_title);
        // The switch starts from the equalizer's current state, which carries over between screens
        // through the static field.
        enabled.setChecked(equalizer.getEnabled());
        root.addView(enabled);

        short bands = equalizer.getNumberOfBands();
        short[] range = equalizer.getBandLevelRange();
        List<SeekBar> bars = new ArrayList<>();
        List<TextView> levels = new ArrayList<>();

        short presets = equalizer.getNumberOfPresets();
        Spinner presetSpinner = new Spinner(context);
        // The spinner exists even with no presets so the toggle can always enable or disable it,
        // but it is added to the layout only when presets exist.
        if (presets > 0) {
            List<String> names = new ArrayList<>();
            for (short i = 0; i < presets; i++) names.add(equalizer.getPresetName(i));
            presetSpinner.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, names));
            root.addView(presetSpinner);
        }

        for (short band = 0; band < bands; band++) {
            TextView label = new TextView(context);
            // getCenterFreq is in milliHertz: 60000 becomes 60 Hz, and 14000000 becomes 14000 Hz,
            // shown as 14 kHz.
            int hz = equalizer.getCenterFreq(band) / 1000;
            label.setText(hz >= 1000 ? (hz / 1000) + " kHz" : hz + " Hz");
            label.setPadding(0, pad / 2, 0, 0);
            root.addView(label);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            SeekBar bar = new SeekBar(context);
            // Bars run from 0 to the span of band levels: a range of -1500..1500 gives max 3000,
            // and level 0 sits at progress 1500.
            bar.setMax(range[1] - range[0]);
            bar.setProgress(equalizer.getBandLevel(band) - range[0]);
            if (tint != null) {
                bar.setProgressTintList(tint);
                bar.setThumbTintList(tint);
            }
            TextView level = new TextView(context);
            level.setMinEms(4);
            level.setText(db(equalizer.getBandLevel(band)));
            row.addView(bar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(level);
            root.addView(row);
            bars.add(bar);
            levels.add(level);
            final short bandIndex = band;
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Programmatic updates, such as applying a preset, already match the
                    // equalizer, so only user drags write to it.
                    if (!fromUser) return;
                    // Progress maps back to a level: progress 1000 with a range starting at -1500
                    // gives -500 millibels, shown as -5 dB.
                    short value = (short) (progress + range[0]);
                    try {
                        // A rejected write is ignored, and the label still shows the chosen value.
                        equalizer.setBandLevel(bandIndex, value);
                    } catch (Exception ignored) {
                    }
                    level.setText(db(value));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {}

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {}
            });
        }

        if (presets > 0) {
            presetSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                private boolean first = true;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Skips the first selection callback, which the spinner sends after its
                    // adapter is set, so opening the screen does not apply preset 0 over the
                    // current levels.
                    if (first) {
                        first = false;
                        return;
                    }
                    try {
                        equalizer.usePreset((short) position);
                        // Re-reads every band after the preset, refreshing bars and labels; these
                        // updates are not from the user, so they write nothing back.
                        for (short i = 0; i < bars.size(); i++) {
                            bars.get(i).setProgress(equalizer.getBandLevel(i) - range[0]);
                            levels.get(i).setText(db(equalizer.getBandLevel(i)));
                        }
                    } catch (Exception e) {
                        Log.e("EqualizerFragment", "Preset failed", e);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
        }

        CompoundButton.OnCheckedChangeListener onToggle = (button, checked) -> {
            try {
                equalizer.setEnabled(checked);
            } catch (Exception ignored) {
            }
            presetSpinner.setEnabled(checked);
            for (SeekBar bar : bars) bar.setEnabled(checked);
        };
        enabled.setOnCheckedChangeListener(onToggle);
        // Run once by hand so the controls' enabled state matches the switch before the user
        // touches it.
        onToggle.onCheckedChanged(enabled, enabled.isChecked());
        return scroll;
    }

    private static String db(int millibel) {
        // Integer division truncates toward zero: 250 shows +2 dB, -250 shows -2 dB, and 0 shows 0
        // dB.
        return (millibel > 0 ? "+" : "") + (millibel / 100) + " dB";
    }
}
