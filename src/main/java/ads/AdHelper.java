/*
 * Builds a non-cancelable dialog whose only content is a centred ProgressBar on a transparent
 * window, and exposes show and dismiss so a caller can wrap a request in it.
 */
package ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/** Modal loading indicator shown while a request runs. */
public final class AdHelper {
    public final Dialog dialog;

    public AdHelper(Context context) {
        dialog = new Dialog(context);
        // Not cancelable, so back presses and outside taps cannot hide the spinner; only dismiss()
        // closes it.
        dialog.setCancelable(false);
        FrameLayout frame = new FrameLayout(context);
        frame.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        dialog.setContentView(frame);
        // getWindow can be null. The transparent background means only the spinner is drawn,
        // without the dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public void show() {
        try {
            dialog.show();
        } catch (RuntimeException ignored) {
            // The window of a finishing activity is gone; nothing to show then.
        }
    }

    public void dismiss() {
        // The isShowing guard makes dismiss a no-op when the dialog was never shown or is already
        // closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
