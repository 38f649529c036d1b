// Stand-in for androidx.nemosofts' ProgressAnimationListener: moves a progress bar along an int
// ValueAnimator. Target is the ProgressBar itself, or (kind 11) an activity whose bar has the id
// name "volumeSeekBar" (the player's volume bar).
package androidx.nemosofts.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.widget.ProgressBar;

public class ProgressAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    private final Object target;
    private final int kind;

    public ProgressAnimationListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ProgressBar bar = null;
        if (target instanceof ProgressBar) {
            bar = (ProgressBar) target;
        } else if (kind == 11 && target instanceof Activity) {
            Activity a = (Activity) target;
            bar = a.findViewById(a.getResources().getIdentifier("volumeSeekBar", "id", a.getPackageName()));
        }
        if (bar != null) bar.setProgress((Integer) animation.getAnimatedValue());
    }
}
