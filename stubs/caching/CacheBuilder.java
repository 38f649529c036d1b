// Stand-in for a library's internal cache builder (library internal); no behaviour beyond what its callers need.
package caching;

public class CacheBuilder { public CacheBuilder(CacheConfig config, util.Holder holder) {} }
