/*
 * Carries Google sign-in through two asynchronous steps. onResult takes the activity result from
 * the sign-in screen and exchanges its ID token for a Firebase credential. onComplete takes the
 * outcome of the Firebase sign-in and registers the signed-in user with the app's server. Each
 * failure along the way (a cancelled result, an exception or an unsuccessful task) ends in a
 * message shown on the sign-in activity.
 */
package app.landalia.handler;

import android.app.Activity;

import androidx.activity.result.ActivityResult;

import app.online.malawi.radio1.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import result.PermissionCallback;
import message.MessageUtils;
import app.profile.LoginTask;
import app.landalia.callbacks.ActionRouter;

import lantevik.landalia.activity.SignInActivity;

public final class GoogleSignInResultListener implements PermissionCallback, OnCompleteListener {
    public final SignInActivity activity;

    public GoogleSignInResultListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        // A cancelled or failed sign-in screen, or one that returned no intent, stops here before
        // any token is read.
        if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
            MessageUtils.showMessage(activity, activity.getString(R.string.err_login_google));
            return;
        }
        try {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
            // getResult throws if the sign-in task failed, and the catch below turns that into the
            // same error message.
            GoogleSignInAccount account = task.getResult();
            String idToken = account.getIdToken();
            AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
            // Passing the activity ties the completion listener to its lifecycle. A fresh instance
            // of this class then receives the Firebase result in onComplete.
            activity.firebaseAuth.signInWithCredential(credential)
                    .addOnCompleteListener(activity, new GoogleSignInResultListener(activity));
        } catch (Exception e) {
            MessageUtils.showMessage(activity, activity.getString(R.string.err_login_google));
        }
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            FirebaseUser user = activity.firebaseAuth.getCurrentUser();
            if (user != null) {
                String name = user.getDisplayName();
                String email = user.getEmail();
                String image = user.z0();
                // Registration sends the Firebase profile's name, email and image with "Google" as
                // the login type. ActionRouter with code 21 receives the server reply.
                if (activity.connectionHelper.isNetworkAvailable()) {
                    new LoginTask(new ActionRouter(activity, 21), activity.connectionHelper.getApiRequest(
                            "user_register", 0, "", "", "", "", "", name, email, "", "", "", image,
                            "Google", null
                    )).execute(null);
                } else {
                    MessageUtils.showMessage(activity, activity.getString(R.string.err_internet_not_connected));
                }
            } else {
                MessageUtils.showMessage(activity, "Failed to Sign IN");
            }
        } else {
            MessageUtils.showMessage(activity, "Failed to Sign IN");
        }
    }
}
