// Stand-in for Glide's asset URI loader (library internal); no behaviour beyond what its callers need.
package loaders;

public class AssetLoader extends Loader {
    public AssetLoader(int kind, android.content.res.AssetManager assets, AdProvider factory) {}
}
