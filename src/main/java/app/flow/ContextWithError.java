package app.flow;

import hn.c_2;

import ym.g_2;
import ym.h_2;
import ym.i_2;

/**
 * Every operation delegates to the wrapped context; the stored error is not visible through fold,
 * get, minusKey or plus.
 */
public final class ContextWithError implements i_2 {
    public final Throwable error;
    public final i_2 context;

    public ContextWithError(i_2 coroutineContext, Throwable th) {
        this.error = th;
        this.context = coroutineContext;
    }

    @Override
    public final Object fold(Object obj, c_2 operation) {
        return context.fold(obj, operation);
    }

    @Override
    public final g_2 get(h_2 coroutineContextKey) {
        return context.get(coroutineContextKey);
    }

    @Override
    public final i_2 minusKey(h_2 coroutineContextKey) {
        return context.minusKey(coroutineContextKey);
    }

    @Override
    public final i_2 plus(i_2 coroutineContext) {
        // The delegate's result is returned, so the error is not carried into the combined
        // context.
        return context.plus(coroutineContext);
    }
}
