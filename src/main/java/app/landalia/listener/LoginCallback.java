/*
 * Adapts the sign-in result to a shorter callback. The status becomes "0" unless loginStatus is
 * "1". Gender and phone are passed in swapped order to match onLoginResult.
 */
package app.landalia.listener;

import callback.SignInListener;

/**
 * The launcher's silent re-login: the user row of SignInRequest ("user_login") in the order
 * LauncherLoginCallback stores it (uid, name, gender, phone, profile image). A reply whose login
 * status is not "1" reports error "0", so a refused login saves nothing.
 */
public interface LoginCallback extends SignInListener {
    void onLoginResult(String status, String loginStatus, String message, String userId, String name, String gender,
                       String phone, String profileImage);

    @Override
    default void onSignInEnd(String success, String loginStatus, String message, String userId, String userName,
                             String userPhone, String userGender, String profileImage) {
        // Example: success "1" with loginStatus "0" arrives as status "0", while success "1" with
        // loginStatus "1" stays "1".
        onLoginResult("1".equals(loginStatus) ? success : "0", loginStatus, message, userId, userName, userGender,
                userPhone, profileImage);
    }
}
