/*
 * Shared singleton whose context is always j.b and whose resumeWith discards whatever result it is
 * given.
 */
package app.flow;

import ym.d_2;
import ym.i_2;
import ym.j;

public final class EmptyContinuation implements d_2 {
    public static final EmptyContinuation instance = new EmptyContinuation();

    @Override
    public final i_2 getContext() {
        return j.b;
    }

    @Override
    public final void resumeWith(Object result) {
    }
}
