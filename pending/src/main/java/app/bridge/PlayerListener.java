package app.bridge;

import androidx.media3.common.Metadata;

import captions.CaptionGroup;

import java.util.List;

/**
 * Player callbacks with no default bodies, so every implementer must define all of them. onCues
 * and onPositionDiscontinuity each have two overloads, which are separate methods.
 */
public interface PlayerListener {

    void onAudioAttributesChanged(ProgressHolder audioAttributes);

    void onAvailableCommandsChanged(Commands availableCommands);

    void onLoadingChanged(boolean isLoading);

    void onIsLoadingChanged(boolean isLoading);

    void onCues(List cues);

    void onCues(CaptionGroup cueGroup);

    void onEvents(PlayerHandle player, EventFlags events);

    void onIsPlayingChanged(boolean isPlaying);

    void onMediaItemTransition(CardAdapter mediaItem, int reason);

    void onMediaMetadataChanged(MediaInfo mediaMetadata);

    void onMetadata(Metadata metadata);

    void onPlaybackParametersChanged(SectionItemClickListener playbackParameters);

    void onPlaybackStateChanged(int playbackState);

    void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason);

    void onPlayerError(PlayerFailure error);

    void onPlayerErrorChanged(PlayerFailure error);

    void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    void onPositionDiscontinuity(int reason);

    void onPositionDiscontinuity(
            PlaybackPosition oldPosition, PlaybackPosition newPosition, int reason);

    void onRenderedFirstFrame();

    void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

    void onSurfaceSizeChanged(int width, int height);

    void onTimelineChanged(MediaTimeline timeline, int reason);

    void onTracksChanged(TrackList tracks);

    void onVideoSizeChanged(VideoDimensions videoSize);

    void onVolumeChanged(float volume);

    void onPlayWhenReadyChanged(boolean playWhenReady, int reason);
}
