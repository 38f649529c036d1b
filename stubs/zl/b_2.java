// Stand-in for RxJava's composite exception (library internal); no behaviour beyond what its callers need.
package zl;

public class b_2 extends RuntimeException {
    /**
     * RxJava keeps both errors in a list, while this stub makes the first the cause and the second
     * suppressed.
     */
    public b_2(Throwable first, Throwable second) { super(first); addSuppressed(second); }
}
