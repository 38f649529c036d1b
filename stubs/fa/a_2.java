// Stand-in for Firebase analytics connector listener (library internal); no behaviour beyond what its callers need.
package fa;

public interface a_2 {
    void D(java.util.HashSet<?> set);
}
