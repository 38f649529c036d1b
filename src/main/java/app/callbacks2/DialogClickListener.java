/*
 * Dialog button listener that stores an untyped target and data and, on click, casts them
 * according to mode before forwarding them with the dialog and button index to a static handler.
 */
package app.callbacks2;

import android.app.Activity;
import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.cb_2$h;
import com.onesignal.notifications.internal.registration.impl.c_2;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;
    public final Object data;

    public DialogClickListener(int mode, Object target, Object data) {
        this.mode = mode;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Modes 0 and 1 need a GeolocationPermissions.Callback and a String; any other mode needs
        // a c_2 and an Activity. Wrong types surface only as a ClassCastException at click time,
        // not at construction.
        switch (this.mode) {
            case 0:
                cb_2$h.a((GeolocationPermissions.Callback) this.target, (String) this.data, dialogInterface, which);
                return;
            case 1:
                cb_2$h.b((GeolocationPermissions.Callback) this.target, (String) this.data, dialogInterface, which);
                return;
            default:
                com.onesignal.notifications.internal.registration.impl.b_2.k((c_2) this.target, (Activity) this.data, dialogInterface, which);
                return;
        }
    }
}
