/*
 * Sends one account request and copies the user fields from the reply. The public constructor
 * takes a sign-in listener, while signUp takes a sign-up listener, so exactly one of the two is
 * non-null. onPreExecute and onPostExecute both choose the listener with the same null test.
 */
package app.profile;

import org.json.JSONArray;
import org.json.JSONObject;

import app.radio.ApiTask;
import app.radio.AppUtils;
import callback.LoginListener;
import callback.SignInListener;
import okhttp3.RequestBody;

/**
 * Sends an account request whose reply is one user row ("user_login", or "user_register" from the
 * sign-up form) and reports it: "1" when the reply parsed ("0" otherwise), the server's success and
 * MSG, and the user's fields ("" when absent).
 */
public final class SignInRequest extends ApiTask<Object, String> {
    public final SignInListener signInListener;
    public final LoginListener signUpListener;
    public final RequestBody body;
    /**
     * Every field is rewritten by each row, so with several rows the last one wins. The defaults
     * remain if no row is read.
     */
    public String success = "0", message = "", userId = "", userName = "", userEmail = "", userPhone = "",
            userGender = "", profileImage = "";

    public SignInRequest(SignInListener listener, RequestBody body) {
        this(listener, null, body);
    }

    private SignInRequest(SignInListener signIn, LoginListener signUp, RequestBody body) {
        super(0);
        this.signInListener = signIn;
        this.signUpListener = signUp;
        this.body = body;
    }

    /** The sign-up form's request: the reply goes to onSignUpEnd. */
    public static SignInRequest signUp(LoginListener listener, RequestBody body) {
        return new SignInRequest(null, listener, body);
    }

    @Override
    public void onPreExecute() {
        if (signInListener != null) {
            signInListener.onStart();
        } else {
            signUpListener.onStart();
        }
    }

    @Override
    public String doInBackground(Object unused) {
        try {
            JSONArray rows = new JSONObject(AppUtils.executeRequest(body)).getJSONArray("LANTEVIK_APP");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // success and MSG are required: a row without them throws and the result becomes
                // "0". Fields set from earlier rows are kept. The user fields use optString and
                // become "" when absent.
                success = row.getString("success");
                message = row.getString("MSG");
                userId = row.optString("user_id");
                userName = row.optString("user_name");
                userEmail = row.optString("user_email");
                userPhone = row.optString("user_phone");
                userGender = row.optString("user_gender");
                profileImage = row.optString("profile_img");
            }
            return "1";
        } catch (Exception e) {
            return "0";
        }
    }

    @Override
    public void onPostExecute(String result) {
        if (signInListener != null) {
            // Sign-in receives phone before gender and no email. Sign-up receives email and phone
            // but no gender or image.
            signInListener.onSignInEnd(result, success, message, userId, userName, userPhone, userGender, profileImage);
        } else {
            signUpListener.onSignUpEnd(result, success, message, userId, userName, userEmail, userPhone);
        }
    }
}
