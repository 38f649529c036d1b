// Stand-in for Glide's internal LRU model cache (library internal); no behaviour beyond what its callers need.
package modelloading;

public class ModelCache { public ModelCache(long size) {} }
