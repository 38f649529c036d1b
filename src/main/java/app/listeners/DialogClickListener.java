/*
 * Closes the dialog held in the shared DialogUtils.dialog field, then opens the subscription
 * screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import dialog.DialogUtils;
import lantevik.landalia.activity.BillingSubscribeActivity;

/** Kind 4: the premium-upsell dialog's subscribe button; closes the dialog and opens the plans. */
public final class DialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public DialogClickListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // The static field is cleared after dismissing, so a later click does not try to dismiss
        // the same dialog again.
        if (DialogUtils.dialog != null) {
            DialogUtils.dialog.dismiss();
            DialogUtils.dialog = null;
        }
        // If the activity is already finishing, nothing is started.
        if (!activity.isFinishing()) activity.startActivity(new Intent(activity, BillingSubscribeActivity.class));
    }
}
