/*
 * Two-phase callback contract: onStart before the request, then onSignInResponse once with every
 * field of the parsed account reply as strings.
 */
package listener;

/**
 * Listener of LoginTask (Google account registration): onStart before the call, then the parsed
 * reply ("1"/"0", server success, MSG, user_id, user_name, user_email, auth_id).
 */
public interface LoginListener {
    void onStart();

    void onSignInResponse(String result, String success, String message, String userId, String userName,
            String userEmail, String authId);
}
