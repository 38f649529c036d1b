/*
 * Shows the message in an info dialog titled with the app name.
 */
package dialogs;

import android.app.Activity;
import android.content.Context;

import app.online.malawi.radio1.R;
import dialog.DialogUtils;

/** The server's message of a "-2" search reply, shown in the app's dialog under the app name. */
public final class MessageDialogs {
    public static void show(Context context, String message) {
        // The context must be an Activity or the cast throws; no listener is passed, so closing
        // only dismisses.
        DialogUtils.showInfoDialog((Activity) context, context.getString(R.string.app_name), message, null);
    }
}
