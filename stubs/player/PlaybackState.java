// Stand-in for ExoPlayerImpl's internal playback-info update state, as the merged dispatcher (k0_2 kind 14) reads it.
package player;

import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.source.MediaSource;
import java.util.ArrayList;
import java.util.List;

public class PlaybackState {
    public int pendingOperationCount, pendingDiscontinuityReason, maskingIndex;
    public boolean pendingDiscontinuity;
    public long maskingPositionMs;
    public Info currentInfo = new Info();
    public List<Object> sourceEntries = new ArrayList<>();
    public Timeline.Period period = new Timeline.Period();

    /**
     * Empty in this stub, so no state changes; ExoPlayer's own handler applies the given playback
     * info.
     */
    public void applyPlaybackInfo(PlaybackSnapshot info, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int oldMaskingIndex, boolean repeatCurrentItem) {}

    public static class Info {
        public PlaylistTimeline timeline = new PlaylistTimeline();
        public MediaSource.MediaPeriodId periodId;
        public long positionUs;
    }
}
