// Stand-in for Glide's asset fetcher factory (library internal); no behaviour beyond what its callers need.
package loaders;

public interface AdProvider {
    fetchers.Fetcher createFontFetcher(android.content.res.AssetManager assets, String path);
}
