/*
 * Holds the app's static ExoPlayer and its ad objects, together with static helpers that stop
 * playback and end a stream recording. closeStreams works on the AdConfig streams that
 * ActionTask's recording job writes through. Closing them makes that job's blocked read or write
 * throw, which ends its copy loop. An instance keeps a Context for factory creation and for
 * loading rewarded ads.
 */
package app.radio;

import android.content.Context;
import android.util.Log;

import androidx.media3.exoplayer.ExoPlayer;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.startapp.sdk.adsbase.StartAppAd;

import config.AdConfig;

import l6.l_2;
import l6.p_2;
import l6.q_2;
import l6.v_2;

public final class RecorderPlayer implements q_2 {
    public static ExoPlayer player;

    public static StartAppAd startAppAd;
    public static MaxRewardedAd rewardedAd;
    public final Context context;

    public RecorderPlayer(Context context) {
        this.context = context;
    }

    public static void stopAudio() {
        try {
            // The field is cleared after release, so later calls do nothing until a new player is
            // assigned.
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception exception) {
            Log.e("RecorderPlayer", "Error onStopAudio", exception);
        }
    }

    public static void closeStreams() {
        try {
            // The flag is cleared first, so it ends up false even when the streams are null and
            // the calls below throw.
            AdConfig.isRecording = false;

            AdConfig.recordingOutput.flush();
            AdConfig.recordingOutput.close();
            AdConfig.recordingStream.close();
        } catch (Exception exception) {
            Log.d("AudioRecorder", "Error closing stream", exception);
        }
    }

    @Override
    public p_2 D(v_2 factories) {
        return new l_2(this.context, 1);
    }

    public void loadRewardedAd() {

        // The rewarded ad for AdConfig.applovinRewardId is stored in the static field before
        // loading, so other code can reach it while the load is still in progress.
        rewardedAd = MaxRewardedAd.getInstance(
                AdConfig.applovinRewardId, this.context);
        rewardedAd.loadAd();

    }
}
