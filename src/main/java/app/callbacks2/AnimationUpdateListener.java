/*
 * Animator update listener that forwards every frame's ValueAnimator, together with the stored
 * e8_2.a_2 state and view, to a static r0_2 method picked by mode.
 */
package app.callbacks2;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.e8_2;
import com.inmobi.media.r0_2;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final e8_2.a_2 state;
    public final View view;

    public AnimationUpdateListener(e8_2.a_2 state, View view, int mode) {
        this.mode = mode;
        this.state = state;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Mode 0 calls b; every other value, not only 1, falls through to a.
        switch (this.mode) {
            case 0:
                r0_2.b(this.state, this.view, valueAnimator);
                return;
            default:
                r0_2.a(this.state, this.view, valueAnimator);
                return;
        }
    }
}
