// Stand-in for Glide's internal model loader (library internal); no behaviour beyond what its callers need.
package modelloading;

public interface ModelLoaderHandle {}
