// Stand-in for media3's PlaybackInfoUpdate snapshot (library internal); no behaviour beyond what its callers need.
package player;

import androidx.media3.exoplayer.source.MediaSource;

public class PlaybackSnapshot {
    public PlaylistTimeline timeline;
    public MediaSource.MediaPeriodId periodId;
    public long requestedPositionUs;
}
