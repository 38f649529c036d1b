// Stand-in for DivKit's internal image loader (library internal); no behaviour beyond what its callers need.
package images;

public class BackgroundImageLoader { public Object loadImage(String url, Object callback) { return null; } }
