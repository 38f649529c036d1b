// Stand-in for media3's analytics event lambda (library internal); no behaviour beyond what its callers need.
package analytics;

public class EventAction {
    public EventAction(Object eventTime, Object value, int kind) {}
}
