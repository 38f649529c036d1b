/*
 * Click handler for the sign-in screen whose action number picks the effect. Action 0 toggles
 * remember-me, 1 validates the fields and sends a login request, 2 opens sign-up, 3 skips sign-in,
 * 4 opens password recovery, and any other value starts Google sign-in. The login reply reaches a
 * TaggedCallbackHolder with code 21.
 */
package app.landalia.handler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import app.online.malawi.radio1.R;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import app.dispatch4.TaggedCallbackHolder;
import message.MessageUtils;
import app.profile.SignInRequest;

import lantevik.landalia.activity.ForgotPasswordActivity;
import lantevik.landalia.activity.SignInActivity;
import lantevik.landalia.activity.SignUpActivity;

public final class SignInClickListener implements View.OnClickListener {
    public final int action;
    public final SignInActivity activity;

    public SignInClickListener(SignInActivity activity,
                               int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                activity.rememberMeCheckBox.setChecked(!activity.rememberMeCheckBox.isChecked());
            }
            case 1 -> {
                View focusView = null;
                boolean cancel = false;

                // Reset errors.
                activity.emailInput.setError(null);
                activity.passwordInput.setError(null);

                // Store values at the time of the login attempt.
                String email = activity.emailInput.getText().toString();
                String password = activity.passwordInput.getText().toString();

                // The password is rejected if it is empty or ends with a space; for example,
                // "secret " fails the second check.
                if (TextUtils.isEmpty(password)) {
                    activity.passwordInput.setError(activity.getString(R.string.err_cannot_empty));
                    focusView = activity.passwordInput;
                    cancel = true;
                }
                if (activity.passwordInput.getText().toString().endsWith(" ")) {
                    activity.passwordInput.setError(activity.getString(R.string.err_pass_end_space));
                    focusView = activity.passwordInput;
                    cancel = true;
                }
                // Check for a valid email address.
                if (TextUtils.isEmpty(email)) {
                    activity.emailInput.setError(activity.getString(R.string.err_cannot_empty));
                    focusView = activity.emailInput;
                    cancel = true;
                } else if (!email.contains("@") || email.contains(" ")) {
                    activity.emailInput.setError(activity.getString(R.string.err_invalid_email));
                    focusView = activity.emailInput;
                    cancel = true;
                }
                // focusView is non-null whenever cancel is true, because every branch that sets
                // cancel also sets focusView.
                if (cancel) {
                    // There was an error; don't attempt login and focus the first
                    // form field with an error.
                    focusView.requestFocus();
                } else if (!activity.connectionHelper.isNetworkAvailable()) {
                    MessageUtils.showMessage(activity, activity.getString(R.string.err_internet_not_connected));
                } else {
                    // The email and password fill their slots in the request, with "Normal" as the
                    // login type.
                    new SignInRequest(new TaggedCallbackHolder(activity, 21), activity.connectionHelper.getApiRequest(
                            "user_login", 0, "", "", "", "", "", "",
                            activity.emailInput.getText().toString(), "", "",
                            activity.passwordInput.getText().toString(), "", "Normal", null
                    )).execute(null);
                }
            }
            case 2 -> {
                // FLAG_ACTIVITY_CLEAR_TOP reuses a sign-up activity already in the task and
                // finishes the activities above it.
                activity.startActivity(new Intent(activity, SignUpActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
            case 3 -> {
                SharedPreferences.Editor editor = (SharedPreferences.Editor) activity.prefs.tertiary;
                editor.putBoolean("firstopen", false);
                // apply() saves in the background, so openMainActivity does not wait for the
                // write.
                editor.apply();
                activity.openMainActivity();
            }
            case 4 -> activity.startActivity(new Intent(activity, ForgotPasswordActivity.class));
            default -> {
                if (activity.connectionHelper.isNetworkAvailable()) {
                    // The request asks for an ID token for the resource's web client id plus the
                    // email. The result arrives through signInLauncher's callback.
                    Intent signInIntent = GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestIdToken(activity.getString(R.string.default_web_client_id))
                            .requestEmail()
                            .build()
                    ).getSignInIntent();
                    activity.signInLauncher.launch(signInIntent);
                } else {
                    MessageUtils.showMessage(activity, activity.getString(R.string.err_internet_not_connected));
                }
            }
        }
    }
}
