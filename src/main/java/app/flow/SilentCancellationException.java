/*
 * A CancellationException with a caller-given message that skips stack capture, so creating and
 * throwing it stays cheap.
 */
package app.flow;

import java.util.concurrent.CancellationException;

public final class SilentCancellationException extends CancellationException {

    public SilentCancellationException(String message) {
        super(message);
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
