// Stand-in for an event payload (library internal); no behaviour beyond what its callers need.
package events;

public class EventPayload {
}
