// Stand-in for Glide's internal model cache (library internal); no behaviour beyond what its callers need.
package modelloading;

public class LoaderCache { public LoaderCache(int kind) {} }
