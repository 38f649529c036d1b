/*
 * Routes each touch on a view to one of four static touch handlers on the given ad activity. The
 * handler is picked by an action code that is fixed when the listener is built.
 */
package app.ads.touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int action;
    public final InMobiAdActivity activity;

    public TouchDispatcher(InMobiAdActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Codes 0, 1 and 2 each pick their own handler. Any other value, negatives included, falls
        // to the default handler.
        switch (this.action) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}
