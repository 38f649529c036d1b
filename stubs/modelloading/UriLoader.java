// Stand-in for Glide's internal URI loader (library internal); no behaviour beyond what its callers need.
package modelloading;

public class UriLoader implements ModelLoaderHandle { public UriLoader(Object factory) {} }
