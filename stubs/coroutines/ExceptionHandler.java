// Stand-in for kotlinx.coroutines' CoroutineExceptionHandler (library internal); no behaviour beyond what its callers need.
package coroutines;

public interface ExceptionHandler {
    void handleException(contexts.CoroutineContext context, Throwable exception) throws Exception;
}
