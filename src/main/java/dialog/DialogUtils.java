/*
 * Builds one custom dialog from dialog_app for errors, plain information and a yes/no
 * confirmation, all through the private show method. show dismisses any dialog still open and
 * stores the new one in the static field, so only the latest dialog is on screen. Closing with the
 * close icon or the single ok button cancels the dialog, which runs the CancelListener. Ok in the
 * confirm variant dismisses instead and runs the ConfirmListener.
 */
package dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.online.malawi.radio1.R;
import confirm.ConfirmListener;

/**
 * The app's message dialogs (layout dialog_app). The one dialog on screen is kept in the static
 * field dialog, which other screens also fill and dismiss directly.
 */
public final class DialogUtils {
    public static Dialog dialog;

    private DialogUtils() {
    }

    /** Error dialog with the server message; closing it calls listener.onCancel(). */
    public static void showErrorDialog(Activity activity, String title, String message, CancelListener listener) {
        show(activity, R.drawable.ic_error, title, message, listener, null);
    }

    /** Same as showErrorDialog with the app icon, for plain information. */
    public static void showInfoDialog(Activity activity, String title, String message, CancelListener listener) {
        show(activity, R.drawable.logo, title, message, listener, null);
    }

    /** Asks before deleting the account; "ok" calls listener.onConfirm(). */
    public static void showConfirmDialog(Activity activity, ConfirmListener listener) {
        // The deletion_policy text goes in the title slot and the app name in the message slot; no
        // CancelListener is set, so closing does nothing more.
        show(activity, R.drawable.ic_error, activity.getString(R.string.deletion_policy), activity.getString(R.string.app_name), null, listener);
    }

    /** The in-app review flow has ended: the app closes. */
    public static void handleTaskComplete(Activity activity) {
        activity.finish();
    }

    private static void show(Activity activity, int icon, String title, String message, CancelListener cancel, ConfirmListener confirm) {
        // A finishing activity's window is going away and cannot host a new dialog, so the call is
        // ignored.
        if (activity.isFinishing()) {
            return;
        }
        // Only a dialog that is still showing gets dismissed; the field keeps pointing to the old
        // one until it is replaced just below.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        Dialog d = new Dialog(activity);
        dialog = d;
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(R.layout.dialog_app);
        ((ImageView) d.findViewById(R.id.iv_dialog_icon)).setImageResource(icon);
        ((TextView) d.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) d.findViewById(R.id.tv_dialog_msg)).setText(message);
        d.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> d.cancel());
        TextView no = d.findViewById(R.id.tv_dialog_no);
        TextView yes = d.findViewById(R.id.tv_dialog_yes);
        if (confirm == null) {
            no.setVisibility(View.GONE);
            yes.setText(R.string.ok);
            yes.setOnClickListener(v -> d.cancel());
        } else {
            no.setText(R.string.cancel);
            no.setOnClickListener(v -> d.cancel());
            yes.setText(R.string.ok);
            // Unlike cancel, dismiss does not fire the cancel listener, so accepting runs
            // onConfirm only.
            yes.setOnClickListener(v -> {
                d.dismiss();
                confirm.onConfirm();
            });
        }
        if (cancel != null) {
            d.setOnCancelListener(di -> cancel.onCancel());
        }
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        if (d.getWindow() != null) {
            d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        d.show();
        // The width is set after show so that the dialog spans the full screen width instead of
        // the theme's default.
        if (d.getWindow() != null) {
            d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
