// Stand-in for Firebase In-App Messaging's trigger listener (library internal); no behaviour beyond what its callers need.
package inapp;

public interface TriggerListener {
    void onEventTrigger(events.EventPayload event);
}
