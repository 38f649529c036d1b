// Stand-in for RxJava's plugins (library internal); no behaviour beyond what its callers need.
package pq;

public final class a_2 {
    public static void h0(Throwable error) {}
}
