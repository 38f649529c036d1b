// Stand-in for RxJava's single observer (library internal); no behaviour beyond what its callers need.
package reactive;

public interface ValueObserver {
    void onSubscribe(disposable.Disposable disposable);
    void onSuccess(Object value);
    void onError(Throwable e);
}
