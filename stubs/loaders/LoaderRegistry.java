// Stand-in for Glide's multi model loader factory (library internal); no behaviour beyond what its callers need.
package loaders;

public class LoaderRegistry {}
