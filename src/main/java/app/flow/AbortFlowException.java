/*
 * A CancellationException with a fixed message that carries the owner object which raised it. It
 * never records a stack trace, so each throw costs little.
 */
package app.flow;

import eq.j;

import java.util.concurrent.CancellationException;

public final class AbortFlowException extends CancellationException {

    /**
     * Transient, so the owner is left out if the exception is serialized.
     */
    public final transient j owner;

    public AbortFlowException(j owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
