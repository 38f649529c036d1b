// Stand-in for an adapter click callback (library internal); no behaviour beyond what its callers need.
package listeners;

public class AdapterCallback {
    public final Object adapter;
    public final int kind;

    public AdapterCallback(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }
}
