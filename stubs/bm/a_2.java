// Stand-in for RxJava's disposable helper (library internal); no behaviour beyond what its callers need.
package bm;

public final class a_2 {
    public static boolean e(java.util.concurrent.atomic.AtomicReference<yl.a_2> ref, yl.a_2 d) { return ref.compareAndSet(null, d); }
}
