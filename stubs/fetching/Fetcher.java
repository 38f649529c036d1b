// Stand-in for Glide's internal data fetcher (library internal); no behaviour beyond what its callers need.
package fetching;

public interface Fetcher {}
