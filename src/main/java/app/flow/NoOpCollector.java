/*
 * Shared singleton whose emit ignores the value and returns x_2.a at once, never suspending.
 */
package app.flow;

import eq.j;

import tm.x_2;

import ym.d_2;

public final class NoOpCollector implements j {
    public static final NoOpCollector instance = new NoOpCollector();

    @Override
    public final Object emit(Object value, d_2 continuation) {
        return x_2.a;
    }
}
