// Stand-in for Firebase In-App Messaging's display holder (library internal); no behaviour beyond what its callers need.
package display;

public class SelectionListener {
    public Display display;
    public CallbacksFactory callbacksFactory;

    public static class Display {
        public void displayMessage(Object message, inapp.MessageCallbacks callbacks) {}
    }

    public static class CallbacksFactory {
        public Object impressionStore;
        public Object clock;
        public Object schedulers;
        public Object rateLimiter;
        public Object campaignCache;
        public Object rateLimit;
        public Object metricsLogger;
    }
}
