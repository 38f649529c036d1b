// Stand-in for Glide's internal content URI fetcher (library internal); no behaviour beyond what its callers need.
package fetching;

public class ContentUriFetcher implements Fetcher { public ContentUriFetcher(android.content.ContentResolver resolver, android.net.Uri uri, int kind) {} }
