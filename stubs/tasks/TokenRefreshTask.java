// Stand-in for Firebase's token refresh task (library internal); no behaviour beyond what its callers need.
package tasks;

public class TokenRefreshTask {
    public Object refresher;
}
