// Stand-in for kotlinx.coroutines' flow emitter (library internal); no behaviour beyond what its callers need.
package dq;

public class v_2 {
    public Object i(Object value, ym.d_2 continuation) { return null; }
}
