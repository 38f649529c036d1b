// Stand-in for kotlin.coroutines' CoroutineContext (library internal); no behaviour beyond what its callers need.
package contexts;

public interface CoroutineContext {
}
