// Stand-in for kotlinx.coroutines' flow emitter (library internal); no behaviour beyond what its callers need.
package app.flow;

public class CategoryHolder {
    public Object emit(Object value, ym.d_2 continuation) { return null; }
}
