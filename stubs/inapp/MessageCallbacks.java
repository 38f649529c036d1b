// Stand-in for Firebase In-App Messaging's DisplayCallbacksImpl (library internal); no behaviour beyond what its callers need.
package inapp;

public class MessageCallbacks {
    public MessageCallbacks(Object impressionStore, Object clock, Object schedulers, Object rateLimiter,
            Object campaignCache, Object rateLimit, Object metricsLogger, Object message, Object trigger) {}
}
