/*
 * Click handler for the profile edit screen, with a mode fixed at construction. Mode 0 closes the
 * screen, and mode 1 launches an image picker through the activity's imagePickerLauncher. Any
 * other value validates the form and submits an edit_profile request. Validation clears earlier
 * errors, then stops at the first failing field, marks it and focuses it. A valid form is sent
 * only when a network is available, and the result is routed through ActionRouter code 17.
 */
package app.landalia.handler;

import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import app.online.malawi.radio1.R;

import androidx.activity.result.ActivityResultLauncher;
import message.MessageUtils;
import lantevik.landalia.activity.ProfileEditActivity;
import app.profile.ApiRequest;
import app.landalia.callbacks.ActionRouter;

public final class ProfileEditClickListener implements View.OnClickListener {

    public final int mode;
    public final ProfileEditActivity activity;

    public ProfileEditClickListener(ProfileEditActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> activity.finish();
            case 1 -> {
                ActivityResultLauncher imagePickerLauncher = activity.imagePickerLauncher;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    imagePickerLauncher.launch(new Intent(MediaStore.ACTION_PICK_IMAGES));
                } else {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    imagePickerLauncher.launch(Intent.createChooser(intent, activity.getString(R.string.select_image)));
                }
            }
            default -> {
                // Checks run in the order name, email, password trailing space, then password
                // match, and only the first failure is reported.
                activity.nameEdit.setError(null);
                activity.emailEdit.setError(null);
                activity.confirmPasswordEdit.setError(null);
                if (activity.nameEdit.getText().toString().trim().isEmpty()) {
                    activity.nameEdit.setError(activity.getString(R.string.err_cannot_empty));
                    activity.nameEdit.requestFocus();
                } else if (activity.emailEdit.getText().toString().trim().isEmpty()){
                    activity.emailEdit.setError(activity.getString(R.string.err_cannot_empty));
                    activity.emailEdit.requestFocus();
                } else if(activity.passwordEdit.getText().toString().endsWith(" ")) {
                    activity.passwordEdit.setError(activity.getString(R.string.err_pass_end_space));
                    activity.passwordEdit.requestFocus();
                } else if(!activity.passwordEdit.getText().toString().trim().equals(activity.confirmPasswordEdit.getText().toString().trim())) {
                    activity.confirmPasswordEdit.setError(activity.getString(R.string.err_password));
                    activity.confirmPasswordEdit.requestFocus();
                } else {
                    if (!activity.apiHelper.isNetworkAvailable()) {
                        MessageUtils.showMessage(activity, activity.getString(R.string.err_internet_not_connected));
                        return;
                    }
                    // The untrimmed name, email, phone and password text is sent with the uid, and
                    // the phone field is not checked by any step above.
                    new ApiRequest(new ActionRouter(activity, 17), activity.apiHelper.getApiRequest("edit_profile", 0, "", "", "", "", activity.appState.getUid(), activity.nameEdit.getText().toString(), activity.emailEdit.getText().toString(), activity.phoneEdit.getText().toString(), "", activity.passwordEdit.getText().toString(), "", "", null), 1).execute(null);
                }
            }
        }
    }
}
