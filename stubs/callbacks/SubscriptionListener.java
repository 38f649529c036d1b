// Stand-in for the app template's subscription listener (library internal); no behaviour beyond what its callers need.
package callbacks;

public interface SubscriptionListener {
    void onStart();
    void onSubscriptionResult(String success, String status, String message);
}
