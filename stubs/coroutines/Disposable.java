// Stand-in for kotlinx.coroutines' DisposableHandle (library internal); no behaviour beyond what its callers need.
package coroutines;

public interface Disposable {
    void dispose();
}
