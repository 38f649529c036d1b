// Stand-in for RxJava's internal disposable helper (library internal); no behaviour beyond what its callers need.
package subscriptions;

public final class SubscriptionRef { public static boolean replace(Object holder, disposable.Subscription d) { return true; } }
