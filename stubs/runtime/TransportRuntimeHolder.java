// Stand-in for the transport runtime (library internal); no behaviour beyond what its callers need.
package runtime;

public class TransportRuntimeHolder {
    public static void initialize(android.content.Context context) {}
    /**
     * Unlike TransportRuntime, never throws before initialize is called.
     */
    public static TransportRuntimeHolder getInstance() { return new TransportRuntimeHolder(); }
    public TransportRuntimeHolder newFactory(Object destination) { return this; }
    public Object getTransport(String name, encoding.Encoding encoding, transformers.PayloadTransformer transformer) { return null; }
}
