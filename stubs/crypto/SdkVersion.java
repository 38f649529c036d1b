// Stand-in for a crypto library's SDK level (pass-through) (library internal); no behaviour beyond what its callers need.
package crypto;

public final class SdkVersion { public static final int sdkInt = android.os.Build.VERSION.SDK_INT; }
