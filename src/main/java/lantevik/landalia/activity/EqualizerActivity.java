/*
 * Opens the equalizer screen for the player's current audio output. It reads the audio session id
 * from PlayerService's static ExoPlayer, falling back to 0 when there is no player, and sets the
 * fragment's shared static colour. It then places a new EqualizerFragment in the eqFrame
 * container.
 */
package lantevik.landalia.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.FragmentManager;
import androidx.nemosofts.AppCompatActivity;

import app.online.malawi.radio1.R;

import colors.ColorUtils;

import androidx.media3.exoplayer.ExoPlayer;

import ui.EqualizerFragment;

public class EqualizerActivity extends AppCompatActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_equilizer;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The id stays 0 when no player exists, and the fragment receives that 0.
        int audioSessionId = 0;
        PlayerService.getInstance();
        ExoPlayer instance = PlayerService.exoPlayer;
        if (instance != null) {
            // getAudioSessionId() checks the application thread before reading the id.
            audioSessionId = instance.getAudioSessionId();
        }
        EqualizerFragment.color = ColorUtils.resolveColor(this);

        // The bundle is empty; the session id reaches the fragment through its public field rather
        // than through arguments.
        Bundle bundle = new Bundle();
        EqualizerFragment equalizerFragment = new EqualizerFragment();
        equalizerFragment.audioSessionId = audioSessionId;
        equalizerFragment.setArguments(bundle);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // replace swaps out any fragment already in eqFrame.
        transaction.replace(R.id.eqFrame, equalizerFragment, null);
        transaction.commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
