// Stand-in for kotlinx.serialization's class value map (library internal); no behaviour beyond what its callers need.
package serializers;

public class ClassValueMap {
    /**
     * A new, uncached SoftRef on every call, unlike ClassValue.
     */
    public Object get(Object key) { return new SoftRef(); }
}
