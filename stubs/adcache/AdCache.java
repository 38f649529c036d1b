// Stand-in for an ad SDK's loaded-ad cache (library internal); no behaviour beyond what its callers need.
package adcache;

public class AdCache {
    public java.util.Map<Object, Object> ads = new java.util.HashMap<>();
}
