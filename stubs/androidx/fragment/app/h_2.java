// Stand-in for an R8-merged Runnable: ServiceLifecycleDispatcher's dispatch runnable (registry, event) and grpc's transport in-use task.
package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

public class h_2 implements Runnable {
    private LifecycleRegistry registry;
    private Lifecycle.Event event;
    private boolean done;

    public h_2(LifecycleRegistry registry, Lifecycle.Event event) { this.registry = registry; this.event = event; }

    /**
     * Arguments dropped, so run() does nothing; grpc's task records transport in-use state.
     */
    public h_2(Object subchannel, Object transport, boolean inUse) {}

    public void run() {
        if (registry != null && !done) { registry.handleLifecycleEvent(event); done = true; }
    }
}
