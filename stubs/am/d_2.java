// Stand-in for RxJava's predicate (library internal); no behaviour beyond what its callers need.
package am;

public class d_2<T> {
    /**
     * Always false here; RxJava's Predicate.test is abstract.
     */
    public boolean test(T value) { return false; }
}
