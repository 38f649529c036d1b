// Stand-in for Glide's asset fetcher (library internal); no behaviour beyond what its callers need.
package fetchers;

public class AssetFetcher implements Fetcher {
    public AssetFetcher(android.content.res.AssetManager assets, String path, int kind) {}
}
