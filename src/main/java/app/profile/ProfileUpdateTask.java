/*
 * Sends a profile update in the background and, on success, stores the returned name, email, phone
 * and image in shared preferences in encoded form, then refreshes ProfileActivity's views.
 * onPreExecute shows the activity's progress dialog. doInBackground posts the multipart body and
 * parses the reply's LANTEVIK_APP rows into the task's fields. onPostExecute dismisses the dialog
 * and acts on both the "1"/"0" result and the server's status.
 */
package app.profile;

import android.content.SharedPreferences;
import android.view.View;

import app.online.malawi.radio1.R;

import com.google.android.material.navigation.e_2;

import com.squareup.picasso.Picasso;

import app.storage.AppStateHelper;

import app.landalia.handler.AccountDeleteListener;
import app.landalia.handler.ImageLoadCallback;

import lantevik.landalia.activity.ProfileActivity;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.radio.ApiTask;
import app.radio.AppUtils;

import message.MessageUtils;

public final class ProfileUpdateTask extends ApiTask<String, String> {
    public final RequestBody body;
    public final AccountDeleteListener activity;
    public String status = "0", userName = "", userEmail = "", userPhone = "", profileImage = "";

    public ProfileUpdateTask(AccountDeleteListener activity, MultipartBody body) {
        super(0);
        this.activity = activity;
        this.body = body;
    }

    @Override
    public final String doInBackground(String string) {
        String response;
        try {
            response = AppUtils.executeRequest(body);
            JSONObject json = new JSONObject(response);
            JSONArray rows = json.getJSONArray("LANTEVIK_APP");

            // Later rows overwrite earlier ones, and phone and image keep their previous values
            // for rows that lack those keys.
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                status = row.getString("success");
                // The value is discarded, but getString still throws when user_id is absent, which
                // makes the whole task return "0".
                row.getString("user_id");
                userName = row.getString("user_name");
                userEmail = row.getString("user_email");
                if (row.has("user_phone")) {
                    userPhone = row.getString("user_phone");
                }
                if (row.has("user_gender")) {
                    row.getString("user_gender");
                }
                if (row.has("profile_img")) {
                    profileImage = row.getString("profile_img");
                }
            }
            return "1";
        } catch (Exception ignored) {
        }
        return "0";
    }

    @Override
    public final void onPostExecute(String result) {
        String resStatus = status;
        String resName = userName;
        String resEmail = userEmail;
        String resMobile = userPhone;
        String resImage = profileImage;
        // Everything is skipped once the activity is finishing, so the dialog is not dismissed and
        // no views are touched.
        if (!activity.activity.isFinishing()) {
            activity.activity.progressDialog.dismiss();
            // result tells whether the reply was parsed, and status tells whether the server
            // accepted the update.
            if (result.equals("1")) {
                if (resStatus.equals("1")) {
                    // Values are encoded before they are stored and decoded when read back
                    AppStateHelper session = activity.activity.appState;
                    // The helper's untyped slots are cast to the encoder, the preferences editor
                    // and the preferences themselves.
                    e_2 encryption = (e_2) session.primary;
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) session.tertiary;
                    SharedPreferences sharedPreferences = (SharedPreferences) session.secondary;
                    editor.putString("name", encryption.encrypt(resName));
                    editor.apply();
                    editor.putString("email", encryption.encrypt(resEmail));
                    editor.apply();
                    editor.putString("mobile", encryption.encrypt(resMobile));
                    editor.apply();
                    if (resImage != null) {
                        // Spaces are escaped as %20 before the image path is stored, so the saved
                        // value can later be loaded as a URL.
                        editor.putString("profile", encryption.encrypt(resImage.replace(" ", "%20")));
                        editor.apply();
                    }
                    // The name is read back from preferences and decoded rather than taken from
                    // resName, so the view shows what was actually stored.
                    activity.activity.nameText.setText(encryption.decrypt(sharedPreferences.getString("name", "")));
                    activity.activity.emailText.setText(session.getEmail());
                    // An empty stored profile skips the image load and leaves the current photo in
                    // place.
                    if (!encryption.decrypt(sharedPreferences.getString("profile", "")).isEmpty()) {
                        activity.activity.findViewById(R.id.pb_iv_profile).setVisibility(View.VISIBLE);
                        Picasso
                                .get()
                                .load(encryption.decrypt(sharedPreferences.getString("profile", "")))
                                .placeholder(R.drawable.user_photo)
                                .error(R.drawable.user_photo)
                                .into(activity.activity.photoImage, new ImageLoadCallback(activity.activity, 1));
                    }
                } else {
                    // A parsed reply whose status is not "1" logs the user out.
                    activity.activity.apiHelper.logout();
                }
            } else {
                MessageUtils.showMessage(activity.activity, activity.activity.getString(R.string.err_server_not_connected));
            }
        }
    }

    @Override
    public final void onPreExecute() {
        // The dialog is dismissed in onPostExecute unless the activity is finishing.
        activity.activity.progressDialog.show();
    }
}
