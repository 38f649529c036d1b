// Stand-in for Glide's LRU cache (library internal); no behaviour beyond what its callers need.
package lrucache;

public class LruCache {
    public LruCache(long maxSize) {}
    /**
     * Stores nothing, so get always returns null, unlike Glide's LruCache, which keeps entries up
     * to its size.
     */
    public Object get(Object key) { return null; }
    public Object put(Object key, Object value) { return null; }
}
