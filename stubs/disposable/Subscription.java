// Stand-in for RxJava's internal disposable (library internal); no behaviour beyond what its callers need.
package disposable;

public interface Subscription {}
