// Stand-in for RxJava's maybe observer (library internal); no behaviour beyond what its callers need.
package wl;

public interface i_2<T> {
    void a(yl.a_2 disposable);
    void onSuccess(T value);
    void onError(Throwable e);
    void onComplete();
}
