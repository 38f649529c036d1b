// Stand-in for DivKit's variable (library internal); no behaviour beyond what its callers need.
package xj;

public class q_2 {
    public Object b() { return null; }
}
