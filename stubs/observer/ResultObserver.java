// Stand-in for RxJava's internal single/maybe observer (library internal); no behaviour beyond what its callers need.
package observer;

public interface ResultObserver {
    void handleEvent(disposable.Subscription subscription);
    void onSuccess(Object value);
    void onError(Throwable error);
    void onComplete();
}
