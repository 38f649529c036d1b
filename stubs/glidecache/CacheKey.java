// Stand-in for Glide's cache key (library internal); no behaviour beyond what its callers need.
package glidecache;

public class CacheKey {
    public void updateDiskCacheKey(java.security.MessageDigest digest) {}
}
