// Stand-in for the template's sign-up callback (library internal); no behaviour beyond what its callers need.
package callback;

public interface LoginListener {
    void onStart();

    void onSignUpEnd(String success, String registerStatus, String message, String userId, String userName,
            String userEmail, String userPhone);
}
