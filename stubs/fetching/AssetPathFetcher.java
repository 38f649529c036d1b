// Stand-in for Glide's internal asset path fetcher (library internal); no behaviour beyond what its callers need.
package fetching;

public class AssetPathFetcher implements Fetcher { public AssetPathFetcher(android.content.res.AssetManager assets, String path, int kind) {} }
