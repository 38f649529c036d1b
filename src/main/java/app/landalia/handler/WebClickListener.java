/*
 * Routes the web screen's two controls to the activity: mode 0 calls goBack, and every other mode
 * calls loadPage.
 */
package app.landalia.handler;

import android.view.View;

import lantevik.landalia.activity.WebActivity;

/** WebActivity clicks: 0 toolbar back (history first), 1 retry loading the page. */
public final class WebClickListener implements View.OnClickListener {
    public final WebActivity activity;
    public final int mode;

    public WebClickListener(WebActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        if (mode == 0) activity.goBack();
        else activity.loadPage();
    }
}
