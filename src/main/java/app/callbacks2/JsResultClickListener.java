/*
 * Dialog button listener bound to one JsResult; each click passes the result, dialog and button
 * index to a static cb_2$h method chosen by mode.
 */
package app.callbacks2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.cb_2$h;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsResult result;

    public JsResultClickListener(JsResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Mode 0 maps to b, 1 to c and any other value to a, so the method letters do not follow
        // the mode order.
        switch (this.mode) {
            case 0:
                cb_2$h.b(this.result, dialogInterface, which);
                return;
            case 1:
                cb_2$h.c(this.result, dialogInterface, which);
                return;
            default:
                cb_2$h.a(this.result, dialogInterface, which);
                return;
        }
    }
}
