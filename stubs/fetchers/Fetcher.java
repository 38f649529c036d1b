// Stand-in for Glide's data fetcher (library internal); no behaviour beyond what its callers need.
package fetchers;

public interface Fetcher {}
