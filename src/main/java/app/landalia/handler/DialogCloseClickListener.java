package app.landalia.handler;

import android.view.View;

import dialog.DialogUtils;

/**
 * Actions 0 and 1 do nothing. Every other value dismisses the static DialogUtils.dialog, which
 * must be set or the call throws.
 */
public final class DialogCloseClickListener implements View.OnClickListener {
    public final int action;

    public DialogCloseClickListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            // Actions 0 and 1 do nothing
            case 0 -> { }
            case 1 -> { }
            case 2 -> DialogUtils.dialog.dismiss();
            case 3 -> DialogUtils.dialog.dismiss();
            case 4 -> DialogUtils.dialog.dismiss();
            case 5 -> DialogUtils.dialog.dismiss();
            case 6 -> DialogUtils.dialog.dismiss();
            case 7 -> DialogUtils.dialog.dismiss();
            default -> DialogUtils.dialog.dismiss();
        }
    }
}
