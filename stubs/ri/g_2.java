// Stand-in for DivKit's variable controller (library internal); no behaviour beyond what its callers need.
package ri;

public interface g_2 {
    ii.c_2 R(String name, oj.c_2 owner, cl.j callback);
    xj.q_2 c(String name);
    void i0();
    void m(xj.q_2 variable);
    void o0(kotlin.jvm.functions.Function1<xj.q_2, kotlin.Unit> callback);
    ii.c_2 q(java.util.List<String> names, qi.a_2 observer);
    void s0();
    Object get(String name);
}
