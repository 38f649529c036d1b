// Stand-in for DivKit's internal image background load callback (library internal); no behaviour beyond what its callers need.
package state;

public class ImageBackgroundCallback { public ImageBackgroundCallback(Object view, Object context, Object item, Object drawable, Object divView) {} }
