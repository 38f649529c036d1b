// Stand-in for DivKit's binding context (library internal); no behaviour beyond what its callers need.
package cache;

public class BindingContext {
    public DataView view;
    public static class DataView {
        public Object getDataTag() { return null; }
    }
}
