/*
 * Builds a report dialog in code: a multi-line EditText in a padded frame, a submit button wired
 * after the dialog shows, and a cancel button that only dismisses. Submitting checks the text and
 * the network, then sends one report request. Its SessionHandler shows a progress indicator while
 * the request runs and handles the reply. G answers every type query with an empty set.
 */
package com.adcolony.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.util.Collections;
import java.util.Set;

import ads.AdHelper;
import api.ApiClient;
import app.online.malawi.radio1.R;
import app.profile.ApiRequest;
import app.radio.AppUtils;
import app.storage.AppStateHelper;
import listener.SessionHandler;

/**
 * The app's "report this station" dialog: show(id, title) asks for a
 * description and sends "report_post" (id, user_id, p5 = title, search_text = message). The same
 * class is a component container for library code (G): it holds no components.
 */
public class ReportDialog {
    public final Activity activity;

    public ReportDialog(Activity activity) {
        this.activity = activity;
    }

    /** Library role (component container): no registered components of that type. */
    public Set G(Class<?> type) {
        return Collections.emptySet();
    }

    public void show(String id, String title) {
        // No dialog is built for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) return;
        EditText message = new EditText(activity);
        message.setHint(R.string.report_message_hint);
        message.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        message.setMinLines(3);
        FrameLayout frame = new FrameLayout(activity);
        int pad = AppUtils.dpToPx(16);
        // Full padding on the sides, half at the top and none at the bottom. With 16dp that gives
        // 16, 8, 16 and 0 dp, converted to pixels.
        frame.setPadding(pad, pad / 2, pad, 0);
        frame.addView(message);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.report) + " - " + title)
                .setView(frame)
                .setPositiveButton(R.string.submit, null)
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .create();
        // getButton only returns the button after show, hence the show listener. Replacing its
        // click listener keeps the dialog open on empty input or a failed send.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = message.getText().toString().trim();
            if (text.isEmpty()) {
                message.setError(activity.getString(R.string.enter_report_message));
                return;
            }
            ApiClient api = new ApiClient(activity);
            if (!api.isNetworkAvailable()) {
                Toast.makeText(activity, R.string.err_internet_not_connected, Toast.LENGTH_SHORT).show();
                return;
            }
            AppStateHelper prefs = new AppStateHelper(activity, 26);
            // Guests send the report with an empty user id.
            String uid = prefs.isLoggedIn() ? prefs.getUid() : "";
            AdHelper progress = new AdHelper(activity);
            new ApiRequest(new SessionHandler() {
                @Override
                public void onStart() {
                    progress.show();
                }

                @Override
                public void onEnd(String result, String success, String msg) {
                    progress.dismiss();
                    if (activity.isFinishing()) return;
                    // A result of "1" means a reply was read, and its message is shown either way.
                    // The dialog only closes when the server's success is also "1", so the user
                    // can retry otherwise.
                    if ("1".equals(result)) {
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        if ("1".equals(success)) dialog.dismiss();
                    } else {
                        Toast.makeText(activity, R.string.err_server_not_connected, Toast.LENGTH_SHORT).show();
                    }
                }
            }, api.getApiRequest("report_post", 0, id, "", text, title, uid, "", "", "", "", "", "", "", null)).execute(null);
        }));
        dialog.show();
    }
}
