/*
 * Forwards each emitted value to the delegate's i method.
 */
package app.flow;

import dq.v_2;

import eq.j;

import tm.x_2;

import ym.d_2;

import zm.a_2;

public final class ForwardingCollector implements j {
    public final v_2 delegate;

    public ForwardingCollector(v_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object value, d_2 continuation) {
        Object result = delegate.i(value, continuation);
        // A suspension marker from the delegate passes up unchanged; any other result is replaced
        // by x_2.a.
        return result == a_2.COROUTINE_SUSPENDED ? result : x_2.a;
    }
}
