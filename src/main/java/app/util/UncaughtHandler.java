/*
 * Coroutine exception handler that, on API 26 and 27 only, finds Thread's static
 * getUncaughtExceptionPreHandler by reflection and passes the exception to the handler it returns.
 * The lookup result, a Method or null, is cached in _preHandler so that later calls skip
 * reflection.
 */
package app.util;

import android.annotation.SuppressLint;
import android.os.Build;

import coroutines.ExceptionHandler;
import coroutines.HandlerKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import contexts.ContextElement;
import contexts.CoroutineContext;

/**
 * An exception handler that forwards to the thread's uncaught exception pre-handler
 * ({@code Thread.getUncaughtExceptionPreHandler()}) on API 26 and 27.
 */
public final class UncaughtHandler extends ContextElement implements ExceptionHandler {
    // Holds this instance until the pre-handler method has been looked up.
    private volatile Object _preHandler = this;

    public UncaughtHandler() {
        super(HandlerKey.INSTANCE);
    }

    @SuppressLint({"DiscouragedPrivateApi", "PrivateApi"})
    @Override public void handleException(CoroutineContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        // API 25 and API 28 both return here without doing anything.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return;
        }
        Object cached = _preHandler;
        Method preHandler = null;
        // A cached null means an earlier lookup failed, and it is not retried.
        if (cached != this) {
            preHandler = (Method) cached;
        } else {
            try {
                Method method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                // Only a public static method qualifies, since it is invoked with a null receiver.
                if (Modifier.isPublic(method.getModifiers()) && Modifier.isStatic(method.getModifiers())) {
                    preHandler = method;
                }
            } catch (Throwable ignored) {
            }
            _preHandler = preHandler;
        }
        Object handler = null;
        if (preHandler != null) {
            handler = preHandler.invoke(null);
        }
        // instanceof also rejects null, so without a pre-handler nothing is forwarded.
        if (handler instanceof Thread.UncaughtExceptionHandler) {
            ((Thread.UncaughtExceptionHandler) handler).uncaughtException(Thread.currentThread(), exception);
        }
    }
}
