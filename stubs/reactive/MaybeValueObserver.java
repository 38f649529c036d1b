// Stand-in for RxJava's maybe observer (library internal); no behaviour beyond what its callers need.
package reactive;

public interface MaybeValueObserver {
    void onSubscribe(disposable.Disposable disposable);
    void onSuccess(Object value);
    void onError(Throwable e);
    void onComplete();
}
