/*
 * For any action except 0 and 1, a click dismisses the shared static DialogUtils.dialog, which
 * must be non-null at that moment.
 */
package app.landalia.handler;

import android.view.View;

import dialog.DialogUtils;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final int action;

    public DialogCloseClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Actions 0 and 1 do nothing
            case 0, 1 -> { }
            default -> DialogUtils.dialog.dismiss();
        }
    }
}
