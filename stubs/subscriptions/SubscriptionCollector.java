// Stand-in for DivKit's internal expression subscriber (library internal); no behaviour beyond what its callers need.
package subscriptions;

public interface SubscriptionCollector { void addSubscription(Object subscription); }
