/*
 * Reacts to the sliding now-playing panel. While it is dragged, the mini header fades in step with
 * the offset. When it is fully expanded, the song pager moves to AdConfig.playPosition and the
 * volume seek bar is animated to the system music volume.
 */
package app.landalia.handler;

import android.animation.ValueAnimator;
import android.media.AudioManager;
import android.view.View;

import androidx.nemosofts.view.ProgressAnimationListener;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import config.AdConfig;

import lantevik.landalia.activity.NSoftsPlayerActivity;

public final class PlayerPanelSlideListener implements SlidingUpPanelLayout.PanelSlideListener {
    public final NSoftsPlayerActivity activity;

    public PlayerPanelSlideListener(NSoftsPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState state) {
        if (state == SlidingUpPanelLayout.PanelState.EXPANDED) {
            try {
                // The adapter is reattached only when it is missing, a reset is flagged, or the
                // key has changed. AdConfig.playlistTag must be non-null.
                if (activity.songViewPager.getAdapter() == null || AdConfig.resetAdapter || !AdConfig.playlistTag.equals(activity.songPagerAdapter.playlistTag)) {
                    activity.songViewPager.setAdapter(activity.songPagerAdapter);
                }
                activity.songViewPager.setCurrentItem(AdConfig.playPosition);
            } catch (Exception e) {
                // If attaching or moving the pager throws, the adapter's data is refreshed and the
                // move is retried once; a second failure is not caught.
                activity.songPagerAdapter.notifyDataSetChanged();
                activity.songViewPager.setCurrentItem(AdConfig.playPosition);
            }
            if (activity.appPrefs.getSwitchVolume() && activity.volumeSeekBar.getVisibility() == View.VISIBLE) {
                // The bar animates only when its value differs from the stream volume, moving to
                // the current volume over 400 ms. PlayerAnimatorListener keeps volumeEnabled false
                // meanwhile, so these steps are not written back as volume changes.
                if (activity.volumeSeekBar.getProgress() != activity.volumeAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)) {
                    ValueAnimator volumeAnim;
                    volumeAnim = ValueAnimator.ofInt(
                            activity.volumeSeekBar.getProgress(),
                            activity.volumeAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                    );
                    volumeAnim.setDuration(400);
                    volumeAnim.addUpdateListener(new ProgressAnimationListener(activity, 11));
                    volumeAnim.addListener(new PlayerAnimatorListener(activity));
                    volumeAnim.start();
                }
            }
        }
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        if (slideOffset == 0) {
            activity.minHeaderLayout.setVisibility(View.VISIBLE);
            activity.minHeaderLayout.setAlpha(1.0F);
        } else if (slideOffset < 1) {
            activity.minHeaderLayout.setVisibility(View.VISIBLE);
            activity.minHeaderLayout.setAlpha(1.0F - slideOffset);
        } else {
            // At full expansion the header is hidden but keeps its layout space.
            activity.minHeaderLayout.setVisibility(View.INVISIBLE);
        }
    }
}
