// Stand-in for kotlinx.serialization's mutable soft reference (library internal); no behaviour beyond what its callers need.
package serializers;

public class SoftRef {
    public java.lang.ref.SoftReference<Object> reference = new java.lang.ref.SoftReference<>(null);
    /**
     * Always null; never calls the factory.
     */
    public Object getOrSet(Object factory) { return null; }
}
