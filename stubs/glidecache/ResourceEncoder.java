// Stand-in for Glide's resource encoder (library internal); no behaviour beyond what its callers need.
package glidecache;

public interface ResourceEncoder {
    boolean encode(Object data, java.io.File file, EncodeOptions options);
    int getEncodeStrategy(EncodeOptions options);
}
