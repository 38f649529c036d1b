// Stand-in for Glide's internal poolable (library internal); no behaviour beyond what its callers need.
package c7;

public interface b_2 {
    Verifier b();
    class Verifier { public boolean a; }
}
