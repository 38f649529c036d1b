// Stand-in for Firebase In-App Messaging's triggered message (library internal); no behaviour beyond what its callers need.
package model;

public class TriggeredMessage {
    public Object message;
    public Object trigger;
}
