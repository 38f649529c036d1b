/*
 * Adapts one of four static q3 touch methods to View.OnTouchListener. The target and a mode are
 * fixed at construction, and each touch event is forwarded with its view to the method the mode
 * selects.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.q3;

public final class InMobiTouchListener implements View.OnTouchListener {
    public final int mode;
    public final q3 target;

    /**
     * Any mode outside 0 to 2 is accepted here and falls to the default branch.
     */
    public InMobiTouchListener(q3 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Modes 0 to 2 call b, d and c; anything else calls q3.a.
        switch (this.mode) {
            case 0:
                // The returned flag goes back to Android, where true marks the touch as consumed.
                return q3.b(this.target, view, motionEvent);
            case 1:
                return q3.d(this.target, view, motionEvent);
            case 2:
                return q3.c(this.target, view, motionEvent);
            default:
                return q3.a(this.target, view, motionEvent);
        }
    }
}
