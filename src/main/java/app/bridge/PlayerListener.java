/*
 * Redeclares the media3 Player.Listener callbacks as abstract methods. A redeclared default
 * becomes abstract again, so a class implementing this interface must write every callback instead
 * of inheriting the library's empty defaults. The list keeps both older and newer forms of several
 * events, such as onLoadingChanged beside onIsLoadingChanged, and onPlayerStateChanged beside
 * onPlaybackStateChanged and onPlayWhenReadyChanged.
 */
package app.bridge;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;

import java.util.List;

public interface PlayerListener extends Player.Listener {

    void onAudioAttributesChanged(AudioAttributes audioAttributes);

    void onAvailableCommandsChanged(Player.Commands availableCommands);

    void onLoadingChanged(boolean isLoading);

    void onIsLoadingChanged(boolean isLoading);

    /**
     * The raw List parameter keeps this a valid override of the library's older cue callback; the
     * CueGroup overload below is the newer form, and implementers must provide both.
     */
    void onCues(List cues);

    void onCues(CueGroup cueGroup);

    void onEvents(Player player, Player.Events events);

    void onIsPlayingChanged(boolean isPlaying);

    void onMediaItemTransition(MediaItem mediaItem, int reason);

    void onMediaMetadataChanged(MediaMetadata mediaMetadata);

    void onMetadata(Metadata metadata);

    void onPlaybackParametersChanged(PlaybackParameters playbackParameters);

    void onPlaybackStateChanged(int playbackState);

    void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason);

    void onPlayerError(PlaybackException error);

    void onPlayerErrorChanged(PlaybackException error);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPositionDiscontinuity(int reason);

    /**
     * Two overloads are kept here: the one taking only a reason, and the one that also carries the
     * old and new PositionInfo. Each must be implemented.
     */
    void onPositionDiscontinuity(
            Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason);

    void onRenderedFirstFrame();

    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    void onSurfaceSizeChanged(int width, int height);

    void onTimelineChanged(Timeline timeline, int reason);

    void onTracksChanged(Tracks tracks);

    void onVideoSizeChanged(VideoSize videoSize);

    void onVolumeChanged(float volume);

    void onPlayWhenReadyChanged(boolean playWhenReady, int reason);
}
