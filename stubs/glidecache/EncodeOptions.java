// Stand-in for Glide's encode options (library internal); no behaviour beyond what its callers need.
package glidecache;

public class EncodeOptions {}
