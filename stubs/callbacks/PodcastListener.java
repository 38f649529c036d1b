// Stand-in for the app template's list load listener (library internal); no behaviour beyond what its callers need.
package callbacks;

public interface PodcastListener {
    void onStart();
    void onListResult(String success, String verifyStatus, String message, java.util.ArrayList<Object> items);
}
