// Stand-in for Glide's internal URI fetcher factory (library internal); no behaviour beyond what its callers need.
package modelloading;

public interface UriFetcherSource { fetching.Fetcher buildFetcher(android.net.Uri uri); }
