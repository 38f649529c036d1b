/*
 * Tests the equalizer screen against the player's audio session, using a shadow Equalizer that
 * behaves like a device with five bands, levels from -1500 to 1500 and two presets. The fragment
 * keeps the effect and its session id in static fields, which the test reads and resets by
 * reflection so that no effect survives from one test to the next. The SeekBar maps a level to
 * progress by adding 1500, so progress runs from 0 to 3000. Checks cover the switch, moving a
 * band, selecting a preset, keeping settings when the screen reopens, and starting flat when the
 * player gets a new audio session.
 */
package lantevik.landalia.activity;

import static org.junit.Assert.*;

import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;
import app.online.malawi.radio1.R;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Optional;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEqualizer;
import testsupport.Host;
import ui.EqualizerFragment;
import testsupport.Playback;

/** J29: the equalizer on the player's audio session. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EqualizerActivityTest.DeviceEqualizer.class)
public class EqualizerActivityTest {
    /** The device's equalizer effect: 5 bands of -15..+15 dB and two presets (Robolectric's gives only the band count). */
    @Implements(Equalizer.class)
    public static class DeviceEqualizer extends ShadowEqualizer {
        /**
         * Band levels for each preset, indexed by preset number and then by band; row 1 is "Rock",
         * whose band 0 is 500.
         */
        static final short[][] PRESETS = {{0, 0, 0, 0, 0}, {500, 300, -100, 300, 500}};
        static final String[] NAMES = {"Normal", "Rock"};

        static Optional<ByteBuffer> of(byte[] b) {
            return Optional.of(ByteBuffer.wrap(b));
        }

        @Override
        protected Optional<ByteBuffer> getDefaultParameter(ByteBuffer key) {
            // A parameter key is an int id at offset 0 and, if the buffer holds more than 4 bytes,
            // an int argument at offset 4; otherwise the argument is 0.
            ByteBuffer k = key.duplicate().order(ByteOrder.nativeOrder());
            int arg = k.capacity() > 4 ? k.getInt(4) : 0;
            switch (k.getInt(0)) {
                // Four bytes hold two shorts, the minimum -1500 followed by the maximum 1500,
                // which gives the SeekBar its maximum of 3000.
                case Equalizer.PARAM_LEVEL_RANGE: return of(ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putShort((short) -1500).putShort((short) 1500).array());
                case Equalizer.PARAM_BAND_LEVEL: return of(AudioEffect.shortToByteArray((short) 0));
                // Each band's centre frequency is four times the previous one: 60000 for band 0,
                // 240000 for band 1 and 960000 for band 2.
                case Equalizer.PARAM_CENTER_FREQ: return of(AudioEffect.intToByteArray(60000 << (2 * arg)));
                case Equalizer.PARAM_GET_NUM_OF_PRESETS: return of(AudioEffect.shortToByteArray((short) 2));
                // The preset name is returned with a terminating zero byte, and the argument
                // indexes NAMES.
                case Equalizer.PARAM_GET_PRESET_NAME: return of((NAMES[arg] + "\0").getBytes());
                default: return super.getDefaultParameter(key);
            }
        }

        @Override
        protected int native_setParameter(int psize, byte[] param, int vsize, byte[] value) {
            if (ByteBuffer.wrap(param).order(ByteOrder.nativeOrder()).getInt(0) == Equalizer.PARAM_CURRENT_PRESET) {
                short p = ByteBuffer.wrap(value).order(ByteOrder.nativeOrder()).getShort(0);
                for (int band = 0; band < 5; band++) { // a preset sets every band's level
                    byte[] key = ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putInt(Equalizer.PARAM_BAND_LEVEL).putInt(band).array();
                    // Each band's level is written through the superclass, so a later getBandLevel
                    // returns the preset's value.
                    super.native_setParameter(8, key, 2, AudioEffect.shortToByteArray(PRESETS[p][band]));
                }
            }
            // The preset id itself is then stored as usual, after the bands.
            return super.native_setParameter(psize, param, vsize, value);
        }
    }

    @Before
    @After
    public void reset() {
        // The same reset runs before and after each test, which stops the player and releases any
        // leftover effect.
        Playback.reset();
        if (eq() != null) eq().release();
        // The static field is cleared so the next screen creates a new effect rather than reusing
        // a released one.
        ReflectionHelpers.setStaticField(EqualizerFragment.class, "equalizer", null);
    }

    static void play() throws Exception {
        Playback.queue(Host.start(), "radio1.mp3", "radio2.mp3");
        // The player is told to play and the test waits until it is ready, so that it has an audio
        // session for the equalizer to attach to.
        Playback.send("action.ACTION_PLAY");
        Playback.until(Playback::ready);
    }

    static EqualizerActivity open() throws Exception {
        EqualizerActivity a = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        Host.idleFor(100);
        return a;
    }

    /** The fragment's effect and its session, kept private to the app's class. */
    private static Equalizer eq() {
        return ReflectionHelpers.getStaticField(EqualizerFragment.class, "equalizer");
    }

    private static int session() {
        // Reads the audio session id that the fragment attached its effect to.
        return ReflectionHelpers.<Integer>getStaticField(EqualizerFragment.class, "equalizerSession");
    }

    @Test
    public void bandsPresetsAndSwitchApplyToThePlayersSession() throws Exception {
        play();
        EqualizerActivity a = open();
        View root = a.findViewById(R.id.eqFrame);
        Equalizer eq = eq();
        assertEquals(PlayerService.exoPlayer.getAudioSessionId(), session());
        Switch on = Playback.find(root, Switch.class);
        SeekBar band0 = Playback.find(root, SeekBar.class);
        // The maximum of 3000 is the width of the -1500 to 1500 level range.
        assertEquals(3000, band0.getMax());
        // The bands stay disabled until the switch turns the effect on.
        assertFalse(band0.isEnabled());
        on.performClick();
        assertTrue(eq.getEnabled());
        assertTrue(band0.isEnabled());
        band0.setProgress(2100);
        // setProgress alone is not treated as a user change, so the listener is called directly
        // with fromUser true; progress 2100 minus 1500 gives level 600.
        Shadows.shadowOf(band0).getOnSeekBarChangeListener().onProgressChanged(band0, 2100, true);
        assertEquals(600, eq.getBandLevel((short) 0));

        Spinner presets = Playback.find(root, Spinner.class);
        presets.setSelection(1);
        Host.idleFor(100);
        // Band 0 of Rock is 500, so the SeekBar moves to progress 2000.
        assertEquals(500 + 1500, band0.getProgress()); // the Rock preset's level for band 0
        assertEquals(500, eq.getBandLevel((short) 0));
    }

    @Test
    public void settingsStayForTheSessionAndANewPlayerStartsFlat() throws Exception {
        play();
        SeekBar band = Playback.find(open().findViewById(R.id.eqFrame), SeekBar.class);
        Playback.find(band.getRootView(), Switch.class).performClick();
        // Progress 0 corresponds to level -1500, the lowest setting.
        Shadows.shadowOf(band).getOnSeekBarChangeListener().onProgressChanged(band, 0, true);
        Equalizer first = eq();

        View again = open().findViewById(R.id.eqFrame); // the screen opened again
        // Reopening the screen on the same session reuses the very same effect object.
        assertSame(first, eq());
        assertEquals(0, Playback.find(again, SeekBar.class).getProgress()); // -15 dB kept
        assertTrue(Playback.find(again, Switch.class).isChecked());

        int session = session();
        Playback.reset();
        play(); // a new player has a new audio session
        View fresh = open().findViewById(R.id.eqFrame);
        assertNotEquals(session, session());
        // Progress 1500 is level 0, the flat middle, and the switch starts off for the new
        // session.
        assertEquals(1500, Playback.find(fresh, SeekBar.class).getProgress());
        assertFalse(Playback.find(fresh, Switch.class).isChecked());
    }
}
