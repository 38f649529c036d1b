// Stand-in for RxJava's completable observer (library internal); no behaviour beyond what its callers need.
package wl;

public interface b_2 {
    void a(yl.a_2 disposable);
    void onComplete();
    void onError(Throwable e);
}
