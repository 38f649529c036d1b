// Stand-in for kotlinx.coroutines' flow emitter (library internal); no behaviour beyond what its callers need.
package app.flow;

public class FlowEmitter {
    public Object emit(Object value, ym.d_2 continuation) { return null; }
}
