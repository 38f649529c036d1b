// Stand-in for Glide's internal multi model loader factory (library internal); no behaviour beyond what its callers need.
package modelloading;

public class MultiLoaderFactory {}
