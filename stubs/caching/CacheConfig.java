// Stand-in for a library's internal cache config (library internal); no behaviour beyond what its callers need.
package caching;

public class CacheConfig {}
