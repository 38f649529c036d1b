package app.landalia.handler;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.RatingDialog;

import app.callbacks.FormCallback;
import app.landalia.listener.LoginCallback;
import callback.RatingListener;
import ads.AdHelper;

import app.storage.AppStateHelper;

import lantevik.landalia.activity.LauncherActivity;

/**
 * Handles callbacks for user login and form processing in LauncherActivity.
 * This class implements both LoginCallback and FormCallback to manage user authentication,
 * profile updates, and UI feedback. Uses a flag (`action`) to distinguish between 
 * login and form operations.
 */
public final class LauncherLoginCallback implements LoginCallback, FormCallback {

    public final Object target; // Can be LauncherActivity (for login) or RatingDialog (for form)
    public final String userName, token;
    public final int action;

    /**
     * The action picks the onStart branch. Action 0 needs target to be the LauncherActivity and
     * any other value needs a RatingDialog; a mismatch throws ClassCastException.
     */
    public LauncherLoginCallback(String userName, int action, String token, Object target) {
        this.action = action;
        this.target = target;
        this.userName = userName;
        this.token = token;
    }

    /**
     * Handles the result of a login attempt.
     * On success saves the user profile and marks the user as logged in,
     * then continues the launch.
     */
    @Override
    public void onLoginResult(String error, String success, String email, String first, String last, String password, String image, String token) {
        // This is only valid when target is the LauncherActivity; the cast throws otherwise.
        LauncherActivity act = (LauncherActivity) target;
        // A finishing activity gets no UI updates, and the launch does not continue.
        if (act.isFinishing()) {
            return;
        }

        act.progressBar.setVisibility(View.GONE); // Hide loading indicator

        // The profile is saved only when error is "1" and success is not "-1". Either way the
        // launch continues below.
        if (error.equals("1") && !success.equals("-1")) {
            AppStateHelper db = act.appState;
            String currentEmail = db.getEmail();
            // The remember flag and the transformed stored password are read from the current
            // preferences and passed into the save.
            Boolean isRemember = ((SharedPreferences) db.secondary).getBoolean("rem", false);
            String encryptedPassword = ((com.google.android.material.navigation.e_2) db.primary)
                    .decrypt(((SharedPreferences) db.secondary).getString("pass", ""));

            db.saveUserProfile(first, last, image, currentEmail, password, token, userName, isRemember, encryptedPassword, this.token);

            // apply() updates memory at once and writes to disk in the background, so the flag may
            // not be on disk yet when continueLaunch runs.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) act.appState.tertiary;
            editor.putBoolean("islogged", true);
            editor.apply();
        }

        act.continueLaunch();
    }

    /**
     * Handles the result of a form submission.
     * Delegates the result processing to the session handler held by `RatingDialog`.
     */
    @Override
    public void onEnd(int error, String errorMsg, String str, String email) {
        // This is only valid when target is a RatingDialog whose h field holds a SessionHandler.
        RatingDialog w = (RatingDialog) target;
        RatingListener flow = (RatingListener) w.h;
        flow.onRatingEnd(errorMsg, str, email, error, userName, token);
        w.dismiss();
    }

    /**
     * Called when the request starts.
     * Shows the progress bar or the loading dialog based on the operation type.
     */
    @Override
    public final void onStart() {
        // Action 0 uses the activity progress bar; any other value casts target to RatingDialog.
        switch (action) {
            case 0:
                ((LauncherActivity) target).progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                RatingDialog act = (RatingDialog) target;
                ((AdHelper) act.g).show();
                break;
        }
    }
}
