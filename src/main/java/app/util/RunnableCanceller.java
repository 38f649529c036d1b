package app.util;

import coroutines.Disposable;

/**
 * Removes the posted callback from the dispatcher's handler when disposed.
 */
public final class RunnableCanceller implements Disposable {
    public final HandlerDispatcher owner;
    public final Runnable task;

    public RunnableCanceller(HandlerDispatcher owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // Removes only pending posts of this task; a run already in progress is unaffected.
        owner.handler.removeCallbacks(task);
    }
}
