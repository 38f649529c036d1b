// Stand-in for an event callback (library internal); no behaviour beyond what its callers need.
package callback;

public interface EventCallback {
    void onEvent(events.EventPayload event);
}
