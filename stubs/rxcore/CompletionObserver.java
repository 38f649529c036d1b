// Stand-in for RxJava's internal completable observer (library internal); no behaviour beyond what its callers need.
package rxcore;

public interface CompletionObserver {
    void onSubscribe(rxdisposing.Disposer disposable);
    void onComplete();
    void onError(Throwable error);
}
