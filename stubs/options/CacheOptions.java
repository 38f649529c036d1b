// Stand-in for a library's cache options (library internal); no behaviour beyond what its callers need.
package options;

public class CacheOptions {}
