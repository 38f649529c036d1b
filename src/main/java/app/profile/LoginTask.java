/*
 * Performs a login request in the background and hands the outcome to a LoginListener.
 * onPreExecute signals the start, and doInBackground parses the reply's LANTEVIK_APP rows into
 * fields and returns "1" or "0". onPostExecute then forwards that result together with the fields.
 */
package app.profile;

import listener.LoginListener;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.radio.ApiTask;
import app.radio.AppUtils;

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
            JSONObject json = new JSONObject(response);
            JSONArray rows = json.getJSONArray("LANTEVIK_APP");

            // Each row overwrites the fields, so with several rows the last one wins, and user
            // fields change only for rows that carry user_id.
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                status = row.getString("success");
                message = row.getString("MSG");
                if (row.has("user_id")) {
                    userId = row.getString("user_id");
                    userName = row.getString("user_name");
                    authId = row.getString("auth_id");
                    userEmail = row.getString("user_email");
                }
            }
            // "1" means only that the reply was parsed; whether the login succeeded is held in
            // status.
            return "1";
        } catch (Exception ignored) {
        }
        // Any exception, such as a failed request or a missing key, returns "0", and fields
        // already set keep their values.
        return "0";
    }

    @Override
    public final void onPostExecute(String result) {
        listener.onSignInResponse(result, status, message, userId, userName, userEmail, authId);
    }

    @Override
    public final void onPreExecute() {
        listener.onStart();
    }
}
