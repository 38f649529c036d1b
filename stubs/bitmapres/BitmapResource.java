// Stand-in for Glide's bitmap resource (library internal); no behaviour beyond what its callers need.
package bitmapres;

public class BitmapResource extends engine.Resource {
    public BitmapResource(android.graphics.Bitmap bitmap, bitmappool.BitmapPool pool) {}
}
