// Stand-in for DivKit's variable source (library internal); no behaviour beyond what its callers need.
package ri;

public class i_2 {
    public xj.q_2 c(String name) { return null; }
}
