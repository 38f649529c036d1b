/*
 * Pairs an i_2 context with a Throwable. Each of fold, get, minusKey and plus passes straight to
 * the wrapped context, so the result acts exactly like that context. The error only rides along
 * for code that reads the field.
 */
package app.flow;

import hn.c_2;

import ym.g_2;
import ym.h_2;
import ym.i_2;

public final class ContextWithError implements i_2 {
    public final Throwable error;
    public final i_2 context;

    public ContextWithError(i_2 context, Throwable error) {
        this.error = error;
        this.context = context;
    }

    @Override
    public final Object fold(Object initial, c_2 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public final g_2 get(h_2 key) {
        return context.get(key);
    }

    @Override
    public final i_2 minusKey(h_2 key) {
        // The returned context is the wrapped one's result, so the error is not carried into it.
        return context.minusKey(key);
    }

    @Override
    public final i_2 plus(i_2 other) {
        return context.plus(other);
    }
}
