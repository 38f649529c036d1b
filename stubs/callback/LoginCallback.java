// Stand-in for the template's request callback (library internal); no behaviour beyond what its callers need.
package callback;

public interface LoginCallback {
    void onStart();

    void onEnd(String success, String status, String message);
}
