// Stand-in for OneSignal's Continue.none(): a continuation for a suspend call from Java whose result is ignored.
package push;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class PermissionContinuation implements Continuation<Boolean> {
    @Override
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
    }
}
