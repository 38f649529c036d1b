// Stand-in for Media3's Util SDK level (library internal); no behaviour beyond what its callers need.
package platform;

public final class DeviceInfo {
    public static final int sdkInt = android.os.Build.VERSION.SDK_INT;
}
