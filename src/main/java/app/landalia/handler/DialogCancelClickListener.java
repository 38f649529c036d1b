/*
 * Click handler that dismisses the dialog passed to its constructor, whatever action number it was
 * given.
 */
package app.landalia.handler;

import android.app.Dialog;
import android.view.View;

public final class DialogCancelClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogCancelClickListener(Dialog dialog,
                                     int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
