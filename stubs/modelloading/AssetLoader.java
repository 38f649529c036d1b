// Stand-in for Glide's internal asset URI loader (library internal); no behaviour beyond what its callers need.
package modelloading;

public class AssetLoader implements ModelLoaderHandle { public AssetLoader(int kind, android.content.res.AssetManager assets, Object factory) {} }
