// Stand-in for Firebase Analytics connector's internal subscription (library internal); no behaviour beyond what its callers need.
package analytics;

public class AnalyticsSubscription {
    public Connector connector;
    public Object handle;
    public interface Connector { Object register(Object listener); }
}
