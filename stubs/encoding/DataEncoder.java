// Stand-in for Glide's internal encoder (library internal); no behaviour beyond what its callers need.
package encoding;

public interface DataEncoder { boolean encode(Object data, java.io.File file, EncodeOptions options); }
