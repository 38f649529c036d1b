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
    public void onLoginResult(String status, String loginStatus, String message, String userId, String name, String gender, String phone, String profileImage) {
        // This is only valid when target is the LauncherActivity; the cast throws otherwise.
        LauncherActivity activity = (LauncherActivity) target;
        // A finishing activity gets no UI updates, and the launch does not continue.
        if (activity.isFinishing()) {
            return;
        }

        activity.progressBar.setVisibility(View.GONE); // Hide loading indicator

        // The profile is saved only when status is "1" and loginStatus is not "-1". Either way the
        // launch continues below.
        if (status.equals("1") && !loginStatus.equals("-1")) {
            AppStateHelper prefs = activity.appState;
            String currentEmail = prefs.getEmail();
            // The remember flag and the transformed stored password are read from the current
            // preferences and passed into the save.
            Boolean isRemember = ((SharedPreferences) prefs.secondary).getBoolean("rem", false);
            String storedPassword = ((com.google.android.material.navigation.e_2) prefs.primary)
                    .decrypt(((SharedPreferences) prefs.secondary).getString("pass", ""));

            prefs.saveUserProfile(userId, name, phone, currentEmail, gender, profileImage, userName, isRemember, storedPassword, this.token);

            // apply() updates memory at once and writes to disk in the background, so the flag may
            // not be on disk yet when continueLaunch runs.
            SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.appState.tertiary;
            editor.putBoolean("islogged", true);
            editor.apply();
        }

        activity.continueLaunch();
    }

    /**
     * Handles the result of a form submission.
     * Delegates the result processing to the session handler held by `RatingDialog`.
     */
    @Override
    public void onEnd(int rateAvg, String result, String success, String message) {
        // This is only valid when target is a RatingDialog whose h field holds a SessionHandler.
        RatingDialog ratingDialog = (RatingDialog) target;
        RatingListener listener = (RatingListener) ratingDialog.h;
        listener.onRatingEnd(result, success, message, rateAvg, userName, token);
        ratingDialog.dismiss();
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
                RatingDialog ratingDialog = (RatingDialog) target;
                ((AdHelper) ratingDialog.g).show();
                break;
        }
    }
}
