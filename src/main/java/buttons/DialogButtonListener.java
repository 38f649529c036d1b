/*
 * Click handler that closes the shared DialogUtils.dialog if one is open and then always calls
 * onCancel, whatever id it was built with.
 */
package buttons;

import android.view.View;

import dialog.CancelListener;
import dialog.DialogUtils;

/** Close (0) and cancel (3) of the upgrade dialog: the dialog goes and the listener's onCancel runs. */
public final class DialogButtonListener implements View.OnClickListener {
    public final CancelListener listener;
    public final int id;

    public DialogButtonListener(CancelListener listener, int id) {
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        if (DialogUtils.dialog != null) {
            DialogUtils.dialog.dismiss();
        }
        listener.onCancel();
    }
}
