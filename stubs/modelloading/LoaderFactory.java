// Stand-in for Glide's internal model loader factory (library internal); no behaviour beyond what its callers need.
package modelloading;

public interface LoaderFactory { ModelLoaderHandle build(MultiLoaderFactory factory); }
