/*
 * Switches the player activity's volumeEnabled flag around a volume animation. It is false while
 * the animation runs and true again when it ends or is cancelled. As a result,
 * PlayerSeekBarListener's volume actions skip setStreamVolume for progress changes made during the
 * animation.
 */
package app.landalia.handler;

import android.animation.Animator;

import lantevik.landalia.activity.NSoftsPlayerActivity;

public final class PlayerAnimatorListener implements Animator.AnimatorListener {
    public final NSoftsPlayerActivity activity;

    public PlayerAnimatorListener(NSoftsPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.volumeEnabled = false;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.volumeEnabled = true;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        activity.volumeEnabled = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
