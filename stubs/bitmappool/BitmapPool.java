// Stand-in for Glide's bitmap pool (library internal); no behaviour beyond what its callers need.
package bitmappool;

public class BitmapPool {}
