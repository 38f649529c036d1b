// Stand-in for RxJava's disposable helper (library internal); no behaviour beyond what its callers need.
package rxhelpers;

public final class DisposableRefs {
    /**
     * Unlike RxJava, a failed set leaves d undisposed here.
     */
    public static boolean setOnce(java.util.concurrent.atomic.AtomicReference<disposable.Disposable> ref, disposable.Disposable d) { return ref != null && ref.compareAndSet(null, d); }
    public static boolean replace(java.util.concurrent.atomic.AtomicReference<disposable.Disposable> ref, disposable.Disposable d) { if (ref != null) ref.set(d); return ref != null; }
}
