// Stand-in for greenrobot EventBus access (library internal); no behaviour beyond what its callers need.
package events;

import org.greenrobot.eventbus.EventBus;

public final class StickyBus {
    public static EventBus getDefault() { return EventBus.getDefault(); }
}
