/*
 * Wraps a d_2 so that it reports a different context. resumeWith still goes to the wrapped object
 * unchanged.
 */
package app.flow;

import ym.d_2;
import ym.i_2;

public final class ContinuationWrapper implements d_2, an.d_2 {
    public final d_2 continuation;
    public final i_2 context;

    public ContinuationWrapper(d_2 continuation, i_2 context) {
        this.continuation = continuation;
        this.context = context;
    }

    /**
     * Exposes the wrapped object as the caller frame only when it also implements an.d_2;
     * otherwise null ends the frame chain.
     */
    @Override
    public final an.d_2 getCallerFrame() {
        if (continuation instanceof an.d_2) {
            return (an.d_2) continuation;
        } else {
            return null;
        }
    }

    @Override
    public final i_2 getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object result) {
        this.continuation.resumeWith(result);
    }
}
