// Stand-in for media3's Util SDK level (library internal); no behaviour beyond what its callers need.
package mediautil;

public final class Platform {
    public static final int apiLevel = android.os.Build.VERSION.SDK_INT;
}
