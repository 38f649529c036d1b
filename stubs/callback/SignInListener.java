// Stand-in for the template's sign-in callback (library internal); no behaviour beyond what its callers need.
package callback;

public interface SignInListener {
    void onStart();

    void onSignInEnd(String success, String loginStatus, String message, String userId, String userName,
            String userPhone, String userGender, String profileImage);
}
