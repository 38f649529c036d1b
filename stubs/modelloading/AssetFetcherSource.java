// Stand-in for Glide's internal asset fetcher factory (library internal); no behaviour beyond what its callers need.
package modelloading;

public interface AssetFetcherSource { fetching.Fetcher buildFetcher(android.content.res.AssetManager assets, String path); }
