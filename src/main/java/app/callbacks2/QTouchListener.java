package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.q3;

public final class QTouchListener implements View.OnTouchListener {
    public final int mode;
    public final q3 target;

    public QTouchListener(q3 touchTarget, int i) {
        this.mode = i;
        this.target = touchTarget;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean b;
        // Modes 0 to 2 call b, d and c; anything else calls q3.a.
        switch (this.mode) {
            case 0:
                // The returned flag goes back to Android, where true marks the touch as consumed.
                b = q3.b(this.target, view, motionEvent);
                return b;
            case 1:
                b = q3.d(this.target, view, motionEvent);
                return b;
            case 2:
                b = q3.c(this.target, view, motionEvent);
                return b;
            default:
                b = q3.a(this.target, view, motionEvent);
                return b;
        }
    }
}
