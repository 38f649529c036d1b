// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler key (library internal); no behaviour beyond what its callers need.
package coroutines;

public final class HandlerKey {
    public static final HandlerKey INSTANCE = new HandlerKey();
}
