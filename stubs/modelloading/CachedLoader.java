// Stand-in for Glide's internal cached model loader (library internal); no behaviour beyond what its callers need.
package modelloading;

public class CachedLoader implements ModelLoaderHandle { public CachedLoader(LoaderCache cache, int kind) {} }
