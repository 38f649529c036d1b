// Stand-in for Firebase's token refresher (library internal); no behaviour beyond what its callers need.
package authsupport;

public class TokenRefresher {
    public static final Log logger = new Log();
    public long delaySeconds, nextRefreshMillis;
    public android.os.Handler handler;
    public Runnable refreshRunnable;
    public static class Log {
        public void v(Object message) {}
    }
}
