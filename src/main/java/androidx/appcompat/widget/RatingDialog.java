/*
 * Builds the rating dialog in code as a vertical layout holding a five-star bar, a comment field
 * and a total line. Submit is wired inside the show listener, and the dialog stays open until
 * dismiss() is called. In parallel, a background ApiTask fetches the user's stored rating and
 * fills the stars, the comment and the total when it returns. The listener in h hears the loaded
 * values.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.AdHelper;
import api.ApiClient;
import app.landalia.handler.LauncherLoginCallback;
import app.online.malawi.radio1.R;
import app.profile.ContentLoadTask;
import app.radio.ApiTask;
import app.radio.AppUtils;
import app.storage.AppStateHelper;
import callback.RatingListener;

/**
 * The app's station rating dialog: stars + comment. show(id, rate,
 * message) shows the user's last rating and refreshes it from the server ("get_rating",
 * reported to onUserRatingLoaded); Submit posts "rating_post" through ContentLoadTask mode 5,
 * whose callback shows g (progress), reports to h (the RatingListener) and dismisses via dismiss().
 * The same class also serves library code as a loader (I) and a codec configuration
 * (fields b..h): those members are plain holders here.
 */
public class RatingDialog {
    public Object b = new Object(), c, d, f, g, h;
    public final Activity activity;
    /**
     * Kept so dismiss() can close the dialog later; it stays null until show runs.
     */
    private AlertDialog dialog;

    public RatingDialog(Activity activity, RatingListener listener) {
        this.activity = activity;
        this.h = listener;
        // Without an activity there is no progress dialog; dismiss() checks the type of g before
        // using it.
        this.g = activity == null ? null : new AdHelper(activity);
    }

    /** Library role (annotation loader): no argument visitor. */
    public c4_2 I(Object classId, Object source, Object list) {
        return null;
    }

    public void show(String id, String rate, String message) {
        // A missing or finishing activity gets no dialog, so no window is attached to a screen
        // that is closing.
        if (activity == null || activity.isFinishing()) return;
        AppStateHelper prefs = new AppStateHelper(activity, 26);
        ApiClient api = new ApiClient(activity);
        int pad = AppUtils.dpToPx(16);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(pad, pad, pad, 0);
        RatingBar stars = new RatingBar(activity);
        stars.setNumStars(5);
        // Whole stars only, which is why the submit path can cast the rating to int without losing
        // anything.
        stars.setStepSize(1f);
        // parse clamps the incoming rate, so "3.7" shows 3 stars and unparsable text shows none.
        stars.setRating(parse(rate));
        layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        EditText comment = new EditText(activity);
        comment.setHint(R.string.rating_message_hint);
        comment.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        // The literal text "null" is treated as no message, so it never appears in the field.
        if (message != null && !"null".equals(message)) comment.setText(message);
        layout.addView(comment, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        TextView total = new TextView(activity);
        // Empty until the server reply fills it with the rating total.
        layout.addView(total);

        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.rating)
                .setView(layout)
                .setPositiveButton(R.string.submit, null)
                .setNegativeButton(R.string.cancel, (d, which) -> d.dismiss())
                .create();
        // getButton returns the button only once the dialog is shown, hence the wiring inside the
        // show listener.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // A signed-out user is sent to sign-in and nothing is posted.
            if (!prefs.isLoggedIn()) {
                api.openLogin();
                return;
            }
            if (!api.isNetworkAvailable()) {
                Toast.makeText(activity, R.string.err_internet_not_connected, Toast.LENGTH_SHORT).show();
                return;
            }
            // The star count is sent in the p5 field and the trimmed comment as search_text; 4
            // stars becomes "4".
            String userRate = String.valueOf((int) stars.getRating());
            String text = comment.getText().toString().trim();
            // The callback receives the rate, the text and this dialog, so it can close the dialog
            // when the reply arrives.
            new ContentLoadTask(new LauncherLoginCallback(userRate, 1, text, this),
                    api.getApiRequest("rating_post", 0, id, "", text, userRate, prefs.getUid(),
                            "", "", "", "", "", "", "", null)).execute(null);
        }));
        dialog.show();

        // The refresh runs only for a signed-in user who is online; otherwise the dialog keeps the
        // values passed in.
        if (prefs.isLoggedIn() && api.isNetworkAvailable()) {
            new ApiTask<Object, JSONObject>(0) {
                @Override
                public JSONObject doInBackground(Object unused) {
                    try {
                        // Takes the first row of the LANTEVIK_APP array. An empty array or any
                        // exception yields null, which onPostExecute ignores.
                        JSONArray rows = new JSONObject(AppUtils.executeRequest(api.getApiRequest("get_rating", 0, id,
                                "", "", "", prefs.getUid(), "", "", "", "", "", "", "", null))).getJSONArray("LANTEVIK_APP");
                        return rows.length() > 0 ? rows.getJSONObject(0) : null;
                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                public void onPostExecute(JSONObject row) {
                    // Stops unless success is "1" and the activity is still alive, so a late reply
                    // touches no views of a closed screen.
                    if (row == null || !"1".equals(row.optString("success")) || activity.isFinishing()) return;
                    String userRate = row.optString("user_rate", "0");
                    String userMessage = row.optString("user_message", "");
                    // A stored rating of 0 keeps what the caller passed; only a positive rating
                    // replaces the stars and the comment.
                    if (parse(userRate) > 0) {
                        stars.setRating(parse(userRate));
                        comment.setText(userMessage);
                    }
                    total.setText(activity.getString(R.string.rating_total, row.optString("total", "0")));
                    ((RatingListener) h).onUserRatingLoaded(userRate, userMessage);
                }
            }.execute(null);
        }
    }

    /** Closes the dialog and its progress indicator (after the rating reply). */
    public void dismiss() {
        // g is an AdHelper only when an activity was given; the instanceof check also covers a
        // null g.
        if (g instanceof AdHelper) ((AdHelper) g).dismiss();
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    private static int parse(String value) {
        try {
            // Truncates and then clamps: "4.9" gives 4, "7" gives 5 and "-2" gives 0. Null or
            // non-numeric text throws inside the try and gives 0.
            return Math.max(0, Math.min(5, (int) Float.parseFloat(value)));
        } catch (Exception e) {
            return 0;
        }
    }
}
