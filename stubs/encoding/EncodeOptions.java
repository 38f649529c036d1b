// Stand-in for Glide's internal options (library internal); no behaviour beyond what its callers need.
package encoding;

public class EncodeOptions {}
