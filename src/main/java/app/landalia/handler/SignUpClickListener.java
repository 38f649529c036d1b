/*
 * One listener instance serves each sign-up control, and the action code fixed at construction
 * tells them apart. Actions 0 and 1 write the chosen gender into the activity. Action 5 launches
 * the image picker through the activity's own launcher. Register reads the form and that gender
 * back from the activity and sends them. The reply to the registration goes to
 * TaggedCallbackHolder 22, so the outcome is handled there, not in this class.
 */
package app.landalia.handler;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import app.dispatch4.TaggedCallbackHolder;
import app.online.malawi.radio1.R;
import app.profile.SignInRequest;
import app.radio.AppUtils;
import lantevik.landalia.activity.SignInActivity;
import lantevik.landalia.activity.SignUpActivity;
import lantevik.landalia.activity.WebActivity;
import message.MessageUtils;

/**
 * Sign-up screen clicks: 0/1 choose male/female, 2 back to sign-in, 3 terms, 4 privacy policy,
 * 5 pick a profile photo, 6 validate the form and register ("user_register", type "Normal").
 */
public final class SignUpClickListener implements View.OnClickListener {
    public final SignUpActivity activity;
    public final int action;

    public SignUpClickListener(SignUpActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // Any action outside 0 to 5 falls to default, so 6 and any unexpected value both submit
        // the form.
        switch (action) {
            case 0 -> activity.gender = "Male";
            case 1 -> activity.gender = "Female";
            case 2 -> {
                // CLEAR_TOP returns to an existing sign-in screen in the task instead of stacking
                // a new one, and finish then removes this screen.
                activity.startActivity(new Intent(activity, SignInActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("from", ""));
                activity.finish();
            }
            case 3 -> openWeb(AppUtils.webUrl("data.php?terms"), R.string.terms_and_conditions);
            case 4 -> openWeb(AppUtils.webUrl("data.php?privacy_policy"), R.string.privacy_policy);
            case 5 -> {
                Intent intent;
                // Android 13 and later use the system photo picker. Older versions get a chooser
                // over any app that returns image content.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
                } else {
                    intent = Intent.createChooser(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                            activity.getString(R.string.select_image));
                }
                activity.signUpLauncher.launch(intent);
            }
            default -> register();
        }
    }

    private void openWeb(String url, int title) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("web_url", url)
                .putExtra("page_title", activity.getString(title)));
    }

    private void register() {
        EditText[] fields = {activity.fullNameInput, activity.emailInput, activity.phoneInput,
                activity.passwordInput, activity.confirmPasswordInput};
        // Errors from an earlier attempt are cleared first, so only the field that fails now shows
        // one.
        for (EditText field : fields) {
            field.setError(null);
        }
        String name = activity.fullNameInput.getText().toString().trim();
        String email = activity.emailInput.getText().toString().trim();
        // The password is not trimmed, so a trailing space reaches the check below instead of
        // being removed silently.
        String password = activity.passwordInput.getText().toString();
        EditText bad = null;
        String error = null;
        // Checks run in form order and stop at the first failure, so one click marks at most one
        // field. The phone is never checked.
        if (TextUtils.isEmpty(name)) {
            bad = activity.fullNameInput;
            error = activity.getString(R.string.err_cannot_empty);
        } else if (TextUtils.isEmpty(email)) {
            bad = activity.emailInput;
            error = activity.getString(R.string.err_cannot_empty);
        } else if (!email.contains("@") || email.contains(" ")) {
            bad = activity.emailInput;
            error = activity.getString(R.string.err_invalid_email);
        } else if (TextUtils.isEmpty(password)) {
            bad = activity.passwordInput;
            error = activity.getString(R.string.err_cannot_empty);
        } else if (password.endsWith(" ")) {
            bad = activity.passwordInput;
            error = activity.getString(R.string.err_pass_end_space);
        } else if (!password.equals(activity.confirmPasswordInput.getText().toString())) {
            bad = activity.confirmPasswordInput;
            error = activity.getString(R.string.err_password);
        }
        if (bad != null) {
            bad.setError(error);
            bad.requestFocus();
        } else if (!activity.connectionHelper.isNetworkAvailable()) {
            MessageUtils.showMessage(activity, activity.getString(R.string.err_internet_not_connected));
        } else {
            // TextUtils.isEmpty covers both null and "", so either sends no photo.
            File photo = TextUtils.isEmpty(activity.imagePath) ? null : new File(activity.imagePath);
            // If neither gender button was pressed, whatever activity.gender already holds is
            // sent.
            SignInRequest.signUp(new TaggedCallbackHolder(activity, 22), activity.connectionHelper.getApiRequest(
                    "user_register", 0, "", "", "", "", "", name, email,
                    activity.phoneInput.getText().toString().trim(), activity.gender, password, "", "Normal",
                    photo)).execute(null);
        }
    }
}
