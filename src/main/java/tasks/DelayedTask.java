/*
 * Runnable that shows the empty row's icon again, hides its progress spinner, then reloads the
 * screen held in target.
 */
package tasks;

import android.view.View;

import app.online.malawi.radio1.R;
import app.radio.ActionTask;
import lantevik.landalia.activity.RadioByActivity;
import lantevik.landalia.activity.RecorderActivity;

/**
 * The delayed retry of an activity's empty row (ClickHandler 15/16): the row shows its icon again
 * and the screen reloads. kind 8: RadioByActivity (station list), 9: RecorderActivity (recordings).
 */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;
    public final View view;

    public DelayedTask(int kind, Object target, View view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public void run() {
        view.findViewById(R.id.iv_empty).setVisibility(View.VISIBLE);
        view.findViewById(R.id.pb_empty).setVisibility(View.GONE);
        // Any kind other than 8 is treated as a RecorderActivity target, so target must match kind
        // or the cast throws; a RecorderActivity reload runs ActionTask mode 2.
        if (kind == 8) {
            ((RadioByActivity) target).loadRadios();
        } else {
            new ActionTask((RecorderActivity) target, 2).execute(null);
        }
    }
}
