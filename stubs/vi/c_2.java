// Stand-in for DivKit's image loader (library internal); no behaviour beyond what its callers need.
package vi;

public interface c_2 {
    d_2 loadImage(String imageUrl, b_2 callback);
    d_2 loadImageBytes(String imageUrl, b_2 callback);
    d_2 loadImage(String imageUrl, b_2 callback, int flags);
    d_2 loadImageBytes(String imageUrl, b_2 callback, int flags);
    boolean hasSvgSupport();
}
