// Stand-in for kotlin's Function0 (library internal); no behaviour beyond what its callers need.
package hn;

public interface a_2 {
    Object invoke();
}
