// Stand-in for EventBus (pass-through to the default bus) (library internal); no behaviour beyond what its callers need.
package events;

public final class MessageBus { public static org.greenrobot.eventbus.EventBus getInstance() { return org.greenrobot.eventbus.EventBus.getDefault(); } }
