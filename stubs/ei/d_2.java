// Stand-in for Guava's function (library internal); no behaviour beyond what its callers need.
package ei;

public interface d_2<A, B> {
    B apply(A input);
}
