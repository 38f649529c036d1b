// Stand-in for greenrobot EventBus (shrunk names) (library internal); no behaviour beyond what its callers need.
package gj;

import org.greenrobot.eventbus.EventBus;

public final class n_2 {
    private static final n_2 INSTANCE = new n_2();

    public static n_2 A() { return INSTANCE; }

    public void g(Object event) { EventBus.getDefault().postSticky(event); }

    public void i(Object subscriber) {}

    public void j(Object event) { EventBus.getDefault().removeStickyEvent(event); }

    public void l(Object subscriber) {}
}
