// Stand-in for Glide's model loader (library internal); no behaviour beyond what its callers need.
package loaders;

public class Loader {}
