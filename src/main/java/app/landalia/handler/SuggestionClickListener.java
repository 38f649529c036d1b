/*
 * Each mode handles one of the suggestion form's controls. Submitting checks the title, the
 * description, the login and the network, in that order. Each failed check marks or reports that
 * one problem and returns, so nothing is posted until every check passes.
 */
package app.landalia.handler;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.landalia.callbacks.ActionRouter;
import app.online.malawi.radio1.R;
import app.profile.ApiRequest;
import lantevik.landalia.activity.SuggestionActivity;

/**
 * Suggestion form clicks: 0 back, 1 pick an image (result in CallbackDispatcher 22), 2 send
 * suggestion_post (p5 = title, search_text = description, optional image); the reply goes to
 * ActionRouter's default branch.
 */
public final class SuggestionClickListener implements View.OnClickListener {
    public final SuggestionActivity activity;
    public final int mode;

    public SuggestionClickListener(SuggestionActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // Mode 2, and any value other than 0 or 1, submits.
        switch (mode) {
            case 0 -> activity.finish();
            case 1 -> {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                activity.imagePickerLauncher.launch(Intent.createChooser(intent, activity.getString(R.string.select_image)));
            }
            default -> submit();
        }
    }

    private void submit() {
        String title = activity.titleText.getText().toString().trim();
        String description = activity.descriptionText.getText().toString().trim();
        // Both values are trimmed, so a field holding only spaces counts as empty.
        if (title.isEmpty()) {
            activity.titleText.setError(activity.getString(R.string.err_cannot_empty));
            activity.titleText.requestFocus();
            return;
        }
        if (description.isEmpty()) {
            activity.descriptionText.setError(activity.getString(R.string.err_cannot_empty));
            activity.descriptionText.requestFocus();
            return;
        }
        // Without a login nothing is sent; the user is told why, and openLogin is called instead.
        if (!activity.prefs.isLoggedIn()) {
            Toast.makeText(activity, activity.getString(R.string.err_login_required), Toast.LENGTH_SHORT).show();
            activity.connectionHelper.openLogin();
            return;
        }
        if (!activity.connectionHelper.isNetworkAvailable()) {
            Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show();
            return;
        }
        // A null or empty imagePath posts no attachment.
        File image = activity.imagePath == null || activity.imagePath.isEmpty() ? null : new File(activity.imagePath);
        // The uid of the login checked above is sent with the suggestion.
        new ApiRequest(new ActionRouter(activity, 22), activity.connectionHelper.getApiRequest("suggestion_post", 0,
                "", "", description, title, activity.prefs.getUid(), "", "", "", "", "", "", "", image)).execute(null);
    }
}
