// Stand-in for kotlinx.coroutines.flow's FlowCollector (library internal); no behaviour beyond what its callers need.
package eq;

public interface j {
    Object emit(Object value, ym.d_2 continuation);
}
