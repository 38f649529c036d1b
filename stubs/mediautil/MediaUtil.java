// Stand-in for media3's Util (library internal); no behaviour beyond what its callers need.
package mediautil;

public final class MediaUtil {
    public static final int SDK_INT = android.os.Build.VERSION.SDK_INT;

    public static String fieldKey(int field) { return Integer.toString(field, 36); }
}
