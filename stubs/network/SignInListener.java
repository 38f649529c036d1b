// Stand-in for the app template's sign-in response listener (library internal); no behaviour beyond what its callers need.
package network;

public interface SignInListener {
    void onSignInResponse(String successStatus, String responseStatus, String msg, String name, String email, String mobile, String password);
}
