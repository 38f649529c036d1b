/*
 * Handles taps on the password-recovery screen, where the action code fixed at construction
 * chooses between closing the activity and submitting the entered email. Submission first checks
 * that the email field is not blank and then that a network connection exists, and it shows a
 * message for whichever check fails first.
 */
package app.landalia.handler;

import android.view.View;

import app.dispatch4.TaggedCallbackHolder;
import app.online.malawi.radio1.R;
import app.profile.ApiRequest;
import message.MessageUtils;

import lantevik.landalia.activity.ForgotPasswordActivity;

/**
 * Handles button clicks on the ForgotPasswordActivity.
 */
public final class ForgotPasswordClickListener implements View.OnClickListener {

    public final ForgotPasswordActivity activity;
    public final int action;

    public ForgotPasswordClickListener(ForgotPasswordActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: // Close the screen
                activity.finish();
                break;

            default: // Send the forgot password request
                // A field holding only spaces counts as empty after trim, so it gets the email
                // error instead of a request.
                if (!activity.emailField.getText().toString().trim().isEmpty()) {
                    if (!activity.api.isNetworkAvailable()) {
                        MessageUtils.showMessage(activity, activity.getString(R.string.err_internet_not_connected));
                    } else {
                        // The forgot_pass request carries the email field's text as its only
                        // non-empty string, and its result goes to a callback holder bound to this
                        // activity.
                        new ApiRequest(
                                new TaggedCallbackHolder(activity, 15),
                                activity.api.getApiRequest(
                                        "forgot_pass",
                                        0, "", "", "", "", "", "",
                                        activity.emailField.getText().toString(),
                                        "", "", "", "", "", null
                                ),
                                1
                        ).execute(null);
                    }
                } else {
                    MessageUtils.showMessage(activity, activity.getString(R.string.err_email));
                }
                break;
        }
    }
}
