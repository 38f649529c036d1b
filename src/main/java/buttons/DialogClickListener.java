/*
 * Click handler for the shared DialogUtils.dialog: it closes the dialog, opens this app's store
 * listing for id 5, and then finishes the activity in every case.
 */
package buttons;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import dialog.DialogUtils;

/**
 * Buttons of DialogActivity's blocking dialogs: 5 = upgrade "do it now" (store page of this app);
 * 7/8 maintenance, 0/1 developer options, 2/3 VPN: close and cancel. Every button ends the screen.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int id;

    public DialogClickListener(Activity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        if (DialogUtils.dialog != null) {
            DialogUtils.dialog.dismiss();
        }
        // Only id 5 opens a store page. It tries the market: scheme first; if no app handles that,
        // it falls back to the web listing in a browser.
        if (id == 5) {
            String pkg = activity.getPackageName();
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg)));
            }
        }
        // This also runs after a store intent is started, so the blocking screen is gone when the
        // user comes back.
        activity.finish();
    }
}
