package app.callbacks2;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.cb_2$h;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final JsResult result;

    public JsResultClickListener(JsResult jsResult, int i) {
        this.mode = i;
        this.result = jsResult;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 calls b, mode 1 calls c, and anything else calls a; all receive the same JsResult
        // and the clicked button.
        switch (this.mode) {
            case 0:
                cb_2$h.b(this.result, dialogInterface, i);
                return;
            case 1:
                cb_2$h.c(this.result, dialogInterface, i);
                return;
            default:
                cb_2$h.a(this.result, dialogInterface, i);
                return;
        }
    }
}
