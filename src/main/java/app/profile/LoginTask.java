package app.profile;

import listener.LoginListener;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.radio.ApiTask;
import app.radio.AppUtils;

/**
 * Runs the login request in the background and passes the parsed fields, or their defaults, to the
 * listener.
 */
public final class LoginTask extends ApiTask<String, String> {
    public final RequestBody body;
    public final LoginListener listener;
    public String status = "0", message = "", userId = "", userName = "", userEmail = "", authId = "";

    public LoginTask(LoginListener listener, MultipartBody body) {
        super(0);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public final String doInBackground(String string) {
        String response ;
        try {
            response = AppUtils.executeRequest(body);
            JSONObject objJsonResponce = new JSONObject(response);
            JSONArray objJsonArrayTag = objJsonResponce.getJSONArray("LANTEVIK_APP");

            for (int i = 0; i < objJsonArrayTag.length(); i++) {
                JSONObject objJsonTag = objJsonArrayTag.getJSONObject(i);
                status = objJsonTag.getString("success");
                message = objJsonTag.getString("MSG");
                // User fields are filled only when an element carries "user_id". Otherwise they
                // stay "" and the listener gets only the status and "MSG".
                if (objJsonTag.has("user_id")) {
                    userId = objJsonTag.getString("user_id");
                    userName = objJsonTag.getString("user_name");
                    authId = objJsonTag.getString("auth_id");
                    userEmail = objJsonTag.getString("user_email");
                }
            }
            return "1";
        } catch (Exception ignored) {
        }
        return "0";
    }

    @Override
    public final void onPostExecute(String result) {
        // The result is "1" when parsing succeeded and "0" on any exception. The fields hold the
        // last element's values.
        listener.onSignInResponse(result, status, message, userId, userName, userEmail, authId);
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }
}
