// Stand-in for a library's class key (library internal); no behaviour beyond what its callers need.
package on;

public class d_2 {
    public String f() { return null; }
}
